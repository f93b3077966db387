/*
 * Draws the delete icon from MarkerIcons, labelled "Delete" and tinted with the current theme's
 * deleteColor, after the usual skip test. TripActionIcons wraps the stateless singleton as
 * deleteButtonLambda.
 */
package app.trips.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import D.Material3Calls;

import app.trip.query.MarkerIcons;

import theme.ThemeColors;
import kotlin.Unit;

public final class DeleteButton implements Function2 {
    public static final DeleteButton INSTANCE = new DeleteButton();

    public DeleteButton() {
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
        // Unlike DeleteSingleTripButton, no size modifier is given and the tint is deleteColor
        // rather than actionColor.
        Material3Calls.icon(MarkerIcons.getDeleteIcon(), "Delete", null, ThemeColors.current().deleteColor, composer, 48, 4);
        return Unit.INSTANCE;
    }
}
