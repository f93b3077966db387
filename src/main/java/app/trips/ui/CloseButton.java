/*
 * Draws the library close icon, labelled "Close" and tinted with the current theme's actionColor,
 * once the skip test lets it compose. TopBarIcons wraps this singleton as closeIconLambda, and its
 * output matches CloseActionButton's.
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

public final class CloseButton implements Function2 {
    public static final CloseButton INSTANCE = new CloseButton();

    public CloseButton() {
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags 2 with a skipping composer end the group early, while flags 3 always draw.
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
