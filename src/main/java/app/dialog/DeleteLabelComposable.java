/*
 * Provides the body of MeterLabelComposables.deleteIcon: the filled Close icon with the text
 * "Delete", sized 16 and given the danger colour from theme.ExtraChargeColors.current().
 */
package app.dialog;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;

public final class DeleteLabelComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final DeleteLabelComposable INSTANCE = new DeleteLabelComposable();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        if ((((Number) changedObj).intValue() & 11) != 2 || !composer.getSkipping()) {
            // The colour is read from theme.ExtraChargeColors.current() on every pass that draws,
            // unlike the fixed LIGHT_GRAY of the close labels, and the flags here are 432 rather
            // than 3504.
            D.Material3Calls.icon(CloseKt.getClose(Icons.Filled.INSTANCE), "Delete", layout.SizeKt.size(androidx.compose.ui.Modifier.Companion, 16), theme.ExtraChargeColors.current().danger, composer, 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
