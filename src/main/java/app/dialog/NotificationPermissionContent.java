/*
 * Draws a fixed message as a single 13 sp text element through one shared stateless INSTANCE. It
 * follows the same skip-or-draw pattern as the other text lambdas here.
 */
package app.dialog;

import D.Material3Calls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;

public final class NotificationPermissionContent implements Function2 {
    public static final NotificationPermissionContent INSTANCE = new NotificationPermissionContent();

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ComposerImpl composerImpl;
        // The composer is cast to ComposerImpl only when the mask test passes, so a forced call
        // never reaches the cast. A mask of 2 with a skipping composer jumps straight to the group
        // end.
        if ((((Number) object2).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Only the text, R0.a.d0() and 13 sp are set, and no weight is passed. Every remaining
            // argument is null, zero or false, matching the GPS message lambda apart from the
            // text.
            Material3Calls.text("\u1016\u102f\u1014\u103a\u1038\u1005\u1001\u101b\u1004\u103a \u1015\u102d\u1010\u103a\u1011\u102c\u1038\u1005\u1009\u103a \u101e\u102d\u102f\u1037\u1019\u101f\u102f\u1010\u103a \u1021\u1001\u103c\u102c\u1038 App \u101e\u102f\u1036\u1038\u1014\u1031\u1005\u1009\u103a \u1019\u102e\u1010\u102c\u1014\u103e\u1004\u1037\u103a \u1010\u100a\u103a\u1014\u1031\u101b\u102c \u1019\u1015\u103c\u1010\u103a\u1010\u1031\u102c\u1000\u103a\u1005\u1031\u101b\u1014\u103a \u1021\u101e\u102d\u1015\u1031\u1038\u1001\u103b\u1000\u103a (Notification) \u1016\u103d\u1004\u1037\u103a\u1011\u102c\u1038\u1015\u1031\u1038\u101b\u1014\u103a \u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a\u104b",
                    null, R0.a.d0(), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3078, 0, 131058);
        }
        return Unit.INSTANCE;
    }
}
