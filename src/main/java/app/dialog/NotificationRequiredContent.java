/*
 * Draws a fixed bold 15 sp line through one shared stateless INSTANCE, skipping when the mask is 2
 * and the composer reports it can skip.
 */
package app.dialog;

import D.Material3Calls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;

public final class NotificationRequiredContent implements Function2 {
    public static final NotificationRequiredContent INSTANCE = new NotificationRequiredContent();

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ComposerImpl composerImpl;
        if ((((Number) object2).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Bold weight, 15 sp and R0.a.Z() set this line apart from the 13 sp message lambdas,
            // which pass no weight at all.
            FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            Material3Calls.text("\u1021\u101e\u102d\u1015\u1031\u1038\u1001\u103b\u1000\u103a (Notification) \u1015\u102d\u1010\u103a\u1011\u102c\u1038\u1015\u102b\u101e\u100a\u103a",
                    null, R0.a.Z(), TextUnitKt.getSp(15), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 199686, 0, 131026);
        }
        return Unit.INSTANCE;
    }
}
