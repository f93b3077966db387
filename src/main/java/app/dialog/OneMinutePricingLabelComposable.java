/*
 * Draws the body behind MeterLabelComposables.editPerMinuteRateIcon: the filled Edit icon with a
 * "1 min" label text at size 16 in the theme's primary colour. Apart from its text it matches
 * OneKmPricingLabelComposable.
 */
package app.dialog;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;

public final class OneMinutePricingLabelComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final OneMinutePricingLabelComposable INSTANCE = new OneMinutePricingLabelComposable();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        if ((((Number) changedObj).intValue() & 11) != 2 || !composer.getSkipping()) {
            // The theme colour is looked up on each drawing pass, so a theme change shows the next
            // time this body draws.
            D.Material3Calls.icon(EditKt.getEdit(Icons.Filled.INSTANCE), "1 min နှုန်းထား ပြင်ဆင်မည်", layout.SizeKt.size(androidx.compose.ui.Modifier.Companion, 16), theme.ExtraChargeColors.current().primary, composer, 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
