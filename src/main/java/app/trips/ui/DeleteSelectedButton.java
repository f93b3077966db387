/*
 * Composes the button that confirms deleting every selected trip. Its label is the fixed text
 * passed through ZawgyiConverter.convert, it is tinted with deleteColor, and its click handler is
 * a remembered DeleteSelectedTripsAction. That action shares the three state holders captured here
 * and uses them to clear the selection once it is clicked. The action is rebuilt only when
 * onDelete changes or nothing has been remembered yet.
 */
package app.trips.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import app.geo.ZawgyiConverter;
import app.trip.ui.ButtonsKt;


import theme.ThemeColors;
import kotlin.Unit;

public final class DeleteSelectedButton implements Function2 {
    public final boolean zawgyi;
    public final MutableState isSelectionMode;
    public final Function1 onDelete;
    public final MutableState selectedTripIds;
    public final MutableState showDeleteConfirmDialog;

    public DeleteSelectedButton(Function1 onDelete, boolean zawgyi, MutableState selectedTripIds, MutableState isSelectionMode, MutableState showDeleteConfirmDialog) {
        this.onDelete = onDelete;
        this.zawgyi = zawgyi;
        this.selectedTripIds = selectedTripIds;
        this.isSelectionMode = isSelectionMode;
        this.showDeleteConfirmDialog = showDeleteConfirmDialog;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if (((((Number) obj2).intValue() & 11) ^ 2) == 0) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        boolean z = this.zawgyi;
        // The label varies with zawgyi only through convert; the colour is deleteColor either
        // way.
        String convert = ZawgyiConverter.convert("ဖျက်မည်", z);
        long j = ThemeColors.current().deleteColor;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // The fixed group key keeps this remembered slot tied to this call site across
        // recompositions.
        composerImpl2.startReplaceableGroup(973803372);
        Function1 argFunction = this.onDelete;
        boolean changed = composerImpl2.changed(argFunction);
        Object composerEmpty = Composer.Companion.getEmpty();
        Object rememberedValue = composerImpl2.rememberedValue();
        // Only onDelete takes part in the change test. If different state holders were captured
        // later, they would not replace those already held by the remembered action.
        if (changed || rememberedValue == composerEmpty) {
            rememberedValue = new DeleteSelectedTripsAction(argFunction, this.selectedTripIds, this.isSelectionMode, this.showDeleteConfirmDialog);
            composerImpl2.updateRememberedValue(rememberedValue);
        }
        composerImpl2.endReplaceableGroup();
        // The remembered value is cast to Function0 and passed as the click handler, so a click
        // runs DeleteSelectedTripsAction.invoke.
        ButtonsKt.OptionButton(convert, (Function0) rememberedValue, null, j, false, false, composerImpl2, 0, 52);
        return Unit.INSTANCE;
    }
}
