/*
 * Draws the body behind MeterLabelComposables.editPerKmRateIcon: the filled Edit icon with a "1
 * km" label text at size 16, coloured from theme.ExtraChargeColors.current().primary.
 */
package app.dialog;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;

public final class OneKmPricingLabelComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final OneKmPricingLabelComposable INSTANCE = new OneKmPricingLabelComposable();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        // Falls through to drawing whenever changed & 11 is not 2 or the composer will not skip.
        // With changed = 2 and a skipping composer, only skipToGroupEnd runs.
        if ((((Number) changedObj).intValue() & 11) != 2 || !composer.getSkipping()) {
            D.Material3Calls.icon(EditKt.getEdit(Icons.Filled.INSTANCE), "1 km နှုန်းထား ပြင်ဆင်မည်", layout.SizeKt.size(androidx.compose.ui.Modifier.Companion, 16), theme.ExtraChargeColors.current().primary, composer, 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
