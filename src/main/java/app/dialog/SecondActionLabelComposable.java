/*
 * Supplies MeterLabelComposables.editBaseFareIcon: the filled Edit icon with a Unicode-escaped
 * label text at size 16, coloured from theme.ExtraChargeColors.current().primary, inside the usual
 * skip check.
 */
package app.dialog;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;

public final class SecondActionLabelComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final SecondActionLabelComposable INSTANCE = new SecondActionLabelComposable();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        // If changed & 11 equals 2 and getSkipping() is true, nothing is drawn and skipToGroupEnd
        // keeps the earlier output. Any other combination draws the icon.
        if ((((Number) changedObj).intValue() & 11) != 2 || !composer.getSkipping()) {
            // Uses theme colour theme.ExtraChargeColors.current().primary and flags 432, where the close-style labels use a
            // fixed graphics.BasicColors style and 3504.
            D.Material3Calls.icon(EditKt.getEdit(Icons.Filled.INSTANCE), "\u1005\u1011\u103d\u1000\u103a\u1001 \u1015\u103c\u1004\u103a\u1006\u1004\u103a\u1019\u100a\u103a", layout.SizeKt.size(androidx.compose.ui.Modifier.Companion, 16), theme.ExtraChargeColors.current().primary, composer, 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
