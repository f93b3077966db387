/*
 * Draws a gray 16 dp filled close icon with a fixed content description. It is a composable
 * Function2 that takes the composer and the changed flags, and every caller shares the field-less
 * INSTANCE.
 */
package app.dialog;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;

public final class BaseFareCloseIconComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final BaseFareCloseIconComposable INSTANCE = new BaseFareCloseIconComposable();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        // With changed 2, the mask gives 2 & 11 = 2, so a skipping composer skips the group. With
        // changed 0, the mask gives 0, so the icon is always drawn.
        if ((((Number) changedObj).intValue() & 11) != 2 || !composer.getSkipping()) {
            // Identical to PerKmRateCloseIconComposable and PerMinuteRateCloseIconComposable, so
            // changing the text here leaves the others unchanged.
            D.Material3Calls.icon(CloseKt.getClose(Icons.Filled.INSTANCE), "ပိတ်မည်", layout.SizeKt.size(androidx.compose.ui.Modifier.Companion, 16), graphics.BasicColors.GRAY, composer, 3504, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
