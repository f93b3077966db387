/*
 * Supplies MeterLabelComposables.closeIcon: the filled Close icon with a fixed text label, drawn
 * unless the composer can skip this pass.
 */
package app.dialog;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;

public final class PrimaryActionLabelComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final PrimaryActionLabelComposable INSTANCE = new PrimaryActionLabelComposable();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        // The test is the same in every label body here. With changed = 10, 10 & 11 = 10, which is
        // not 2, so the icon is redrawn even while skipping is allowed.
        if ((((Number) changedObj).intValue() & 11) != 2 || !composer.getSkipping()) {
            // Same text as the time-unit, restart and confirm labels, but drawn at 18 with style
            // graphics.BasicColors.LIGHT_GRAY.
            D.Material3Calls.icon(CloseKt.getClose(Icons.Filled.INSTANCE), "ပိတ်မည်", layout.SizeKt.size(androidx.compose.ui.Modifier.Companion, 18), graphics.BasicColors.LIGHT_GRAY, composer, 3504, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
