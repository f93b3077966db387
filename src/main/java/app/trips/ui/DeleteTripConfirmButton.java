/*
 * Composes the button that confirms deleting one trip. It has the same converted label and
 * deleteColor tint as the bulk version, but its click handler is a remembered TripCommandAction
 * built from onAction, the trip and the confirm-dialog state. The action is rebuilt whenever
 * onAction or the trip changes, or when nothing has been remembered yet.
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
import app.trip.TripCommandAction;
import app.trip.ui.ButtonsKt;

import com.quanetro.app.data.local.entity.LocalTrip;


import theme.ThemeColors;
import kotlin.Unit;

public final class DeleteTripConfirmButton implements Function2 {
    public final boolean zawgyi;
    public final Function1 onAction;
    public final MutableState showDeleteConfirmDialog;
    public final LocalTrip trip;

    public DeleteTripConfirmButton(Function1 onAction, LocalTrip trip, boolean zawgyi, MutableState showDeleteConfirmDialog) {
        this.onAction = onAction;
        this.trip = trip;
        this.zawgyi = zawgyi;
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
        String convert = ZawgyiConverter.convert("ဖျက်မည်", z);
        long j = ThemeColors.current().deleteColor;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceableGroup(1581116987);
        Function1 argFunction = this.onAction;
        // A plain | rather than || makes both changed calls run on every composition. For example,
        // an unchanged onAction with a different trip still gives true and builds a new action.
        boolean changed = composerImpl2.changed(argFunction) | composerImpl2.changed(this.trip);
        Object rememberedValue = composerImpl2.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            // showDeleteConfirmDialog is captured but is not part of the change test, so a new
            // state holder on its own does not rebuild the action.
            rememberedValue = new TripCommandAction(argFunction, this.trip, this.showDeleteConfirmDialog);
            composerImpl2.updateRememberedValue(rememberedValue);
        }
        composerImpl2.endReplaceableGroup();
        // The remembered action becomes the click handler, and the label and colour are recomputed
        // on every non-skipped composition.
        ButtonsKt.OptionButton(convert, (Function0) rememberedValue, null, j, false, false, composerImpl2, 0, 52);
        return Unit.INSTANCE;
    }
}
