/*
 * Draws the delete icon from MarkerIcons at a fixed size of 16, labelled "Delete Single Trip" and
 * tinted with the current theme's actionColor, after the usual skip test. TripActionIcons wraps
 * the stateless singleton as deleteSingleTripButtonLambda.
 */
package app.trips.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import D.Material3Calls;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.trip.query.MarkerIcons;

import theme.ThemeColors;
import kotlin.Unit;

public final class DeleteSingleTripButton implements Function2 {
    public static final DeleteSingleTripButton INSTANCE = new DeleteSingleTripButton();

    public DeleteSingleTripButton() {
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
        ImageVector deleteIcon = MarkerIcons.getDeleteIcon();
        long actionColor = ThemeColors.current().actionColor;
        // Besides the label, the explicit 16-size modifier and the actionColor tint are what set
        // it apart from DeleteButton, which draws the same vector.
        Material3Calls.icon(deleteIcon, "Delete Single Trip", layout.SizeKt.size(Modifier.Companion, 16), actionColor, composer, 432, 0);
        return Unit.INSTANCE;
    }
}
