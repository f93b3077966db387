/*
 * Draws a gray 16 dp filled close icon with a fixed content description. It is a composable
 * Function2 of the composer and the changed flags, with a single shared INSTANCE.
 */
package app.dialog;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;

public final class PerMinuteRateCloseIconComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final PerMinuteRateCloseIconComposable INSTANCE = new PerMinuteRateCloseIconComposable();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        // Changed 3 gives 3 & 11 = 3, not 2, so the icon is drawn even when the composer could
        // skip.
        if ((((Number) changedObj).intValue() & 11) != 2 || !composer.getSkipping()) {
            // Text and style match the restart and time-unit labels, whatever the class name
            // suggests.
            D.Material3Calls.icon(CloseKt.getClose(Icons.Filled.INSTANCE), "ပိတ်မည်", layout.SizeKt.size(androidx.compose.ui.Modifier.Companion, 16), graphics.BasicColors.GRAY, composer, 3504, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
