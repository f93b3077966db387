/*
 * Draws the library close icon, labelled "Close" and tinted with the actionColor of
 * ThemeColors.current(), which is read on each composition that is not skipped. Its body is the
 * same as CloseButton's. TopBarIcons wraps this singleton as closeButtonLambda.
 */
package app.trips.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import D.Material3Calls;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;

import theme.ThemeColors;
import kotlin.Unit;

public final class CloseActionButton implements Function2 {
    public static final CloseActionButton INSTANCE = new CloseActionButton();

    public CloseActionButton() {
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When this test passes and the composer is skipping, neither the icon nor the theme
        // colour is read.
        if (((((Number) obj2).intValue() & 11) ^ 2) == 0) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Material3Calls.icon(CloseKt.getClose(Icons.Filled.INSTANCE), "Close", null, ThemeColors.current().actionColor, composer, 48, 4);
        return Unit.INSTANCE;
    }
}
