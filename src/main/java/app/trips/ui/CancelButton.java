/*
 * Draws the close vector from the library's Icons.Filled set, labelled "Cancel" and tinted with
 * Color2.cancelTint, after the same skip test as the other icon bodies. It does not use IconCache,
 * so the vector is fetched on every composition, and TripActionIcons wraps the stateless INSTANCE
 * as cancelButtonLambda.
 */
package app.trips.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import D.Material3Calls;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;

import graphics.Color2;
import kotlin.Unit;

public final class CancelButton implements Function2 {
    public static final CancelButton INSTANCE = new CancelButton();

    public CancelButton() {
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // With flags 2 and a skipping composer, the icon is not requested and nothing is drawn.
        if (((((Number) obj2).intValue() & 11) ^ 2) == 0) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Material3Calls.icon(CloseKt.getClose(Icons.Filled.INSTANCE), "Cancel", null, Color2.cancelTint, composer, 3120, 4);
        return Unit.INSTANCE;
    }
}
