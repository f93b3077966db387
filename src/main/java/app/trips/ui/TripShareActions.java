/*
 * Fills the action row of a top app bar with two slots, share and then print, each followed by an
 * 8-wide spacer. Each slot shows either a progress indicator or an icon button, decided from the
 * captured state holders on every composition, so a change in those values swaps what the slot
 * shows. Both buttons are enabled only when trip is non-null, and their clicks go straight to
 * onShare and onPrint. The state holders are only read here and are never written.
 */
package app.trips.ui;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PrintKt;
import androidx.compose.material.icons.filled.ShareKt;
import kotlin.jvm.internal.Intrinsics;
import app.trip.ui.ButtonsKt;

import com.quanetro.app.data.local.entity.LocalTrip;

import material.ProgressIndicator;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.ImageVector;

import theme.ThemeColors;
import kotlin.Unit;

public final class TripShareActions implements Function3 {
    public final MutableState isPrinting;
    public final MutableState isPreparingSharePreview;
    public final MutableState isSharing;
    public final Function0 onPrint;
    public final Function0 onShare;
    public final LocalTrip trip;

    public TripShareActions(LocalTrip trip, Function0 onShare, Function0 onPrint, MutableState isPreparingSharePreview, MutableState isSharing, MutableState isPrinting) {
        this.trip = trip;
        this.onShare = onShare;
        this.onPrint = onPrint;
        this.isPreparingSharePreview = isPreparingSharePreview;
        this.isSharing = isSharing;
        this.isPrinting = isPrinting;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope buttonScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // The receiver must be non-null, although the scope is not used after this check.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TopAppBar");
        // Here the mask is 81 and the target 16. Flags 16 give (16 & 81) ^ 16 = 0 and allow
        // skipping, while flags 17 give 1 and always compose.
        if (((changed & 81) ^ 16) == 0) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // isSharing is read only inside the condition, so when a preview is being prepared it is
        // not read at all.
        boolean preparingPreview = ((Boolean) this.isPreparingSharePreview.getValue()).booleanValue();
        Modifier emptyModifier = Modifier.Companion;
        LocalTrip trip = this.trip;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // The share button shows only while no share preview is being prepared and no share is
        // running; the indicator takes its place meanwhile.
        if (!preparingPreview && !((Boolean) this.isSharing.getValue()).booleanValue()) {
            // The two branches open groups with different fixed keys, which keeps the button and
            // the indicator apart when the slot switches.
            composerImpl2.startReplaceableGroup(1667046088);
            ImageVector shareIcon = ShareKt.getShare(Icons.Filled.INSTANCE);
            long shareTint = ThemeColors.current().primaryColor;
            // Enabled is trip != null, so with no trip the share button is still shown but cannot
            // be pressed.
            ButtonsKt.ActionIconButton(shareIcon, this.onShare, null, "Share Preview", shareTint, trip != null, 38, 18, composerImpl2, 14158848, 4);
            composerImpl2.endReplaceableGroup();
        } else {
            composerImpl2.startReplaceableGroup(1666871806);
            // The indicator has size 24 and the same primaryColor as the button it replaces.
            ProgressIndicator.show(androidx.compose.foundation.layout.b_2.j(layout.SizeKt.size(emptyModifier, 24), 2), ThemeColors.current().primaryColor, 2, 0L, 0, composerImpl2, 390, 24);
            composerImpl2.endReplaceableGroup();
        }
        // The spacer is outside both groups, so the gap is there whichever branch ran.
        layout.SpacerKt.Spacer(layout.SizeKt.width(emptyModifier, 8), composer);
        ComposerImpl composerImpl3 = (ComposerImpl) composer;
        // The print slot shows the indicator while the print preview is prepared and the print
        // button otherwise.
        if (((Boolean) this.isPrinting.getValue()).booleanValue()) {
            // Only isPrinting decides this slot, and there is no separate preparing check as there
            // is for share.
            composerImpl3.startReplaceableGroup(1667700126);
            Modifier sizeModifier = layout.SizeKt.size(emptyModifier, 24);
            ProgressIndicator.show(androidx.compose.foundation.layout.b_2.j(sizeModifier, 2), ThemeColors.current().primaryColor, 2, 0L, 0, composerImpl3, 390, 24);
            composerImpl3.endReplaceableGroup();
        } else {
            composerImpl3.startReplaceableGroup(1667874408);
            ImageVector printIcon = PrintKt.getPrint(Icons.Filled.INSTANCE);
            long printTint = ThemeColors.current().primaryColor;
            // Like share, the print button is disabled while trip is null.
            ButtonsKt.ActionIconButton(printIcon, this.onPrint, null, "Print Preview", printTint, trip != null, 38, 18, composerImpl3, 14158848, 4);
            composerImpl3.endReplaceableGroup();
        }
        layout.SpacerKt.Spacer(layout.SizeKt.width(emptyModifier, 8), composer);
        return Unit.INSTANCE;
    }
}
