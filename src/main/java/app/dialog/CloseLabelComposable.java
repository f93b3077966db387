/*
 * Supplies the content for TripControlComposables.closeLabel: a Compose body that draws the filled
 * Close icon with the text "Close", unless the composer lets it skip this pass.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;

public final class CloseLabelComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final CloseLabelComposable INSTANCE = new CloseLabelComposable();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // With changed = 2, 2 & 11 = 2, so the body is skipped only when getSkipping() is true.
        // With changed = 0 or 3 the masked value is 0 or 3, so the icon is drawn.
        if ((((Number) changedObj).intValue() & 11) != 2 || !((Composer) composer).getSkipping()) {
            // Unlike the shared label, this draws at 16 with style graphics.BasicColors.LIGHT_GRAY.
            D.Material3Calls.icon(CloseKt.getClose(Icons.Filled.INSTANCE), "Close", layout.SizeKt.size(androidx.compose.ui.Modifier.Companion, 16), graphics.BasicColors.LIGHT_GRAY, composer, 3504, 0);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
