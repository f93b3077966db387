/*
 * Draws a fixed bold 16 sp line through one shared stateless INSTANCE, using the same skip-or-draw
 * test as the other text-only lambdas in this package.
 */
package app.dialog;

import D.Material3Calls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;

public final class GpsWarningContent implements Function2 {
    public static final GpsWarningContent INSTANCE = new GpsWarningContent();

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ComposerImpl composerImpl;
        // A mask of 2 with a skipping composer keeps the earlier output. Any mask with bit 0 set,
        // such as 3, forces the text to be drawn again.
        if ((((Number) object2).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Bold is the one extra setting here besides the text, R0.a.a0() and 16 sp. The 13 sp
            // message lambdas pass no weight.
            FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            Material3Calls.text("GPS \u1010\u100a\u103a\u1014\u1031\u101b\u102c \u1015\u102d\u1010\u103a\u1011\u102c\u1038\u1015\u102b\u101e\u100a\u103a",
                    null, R0.a.a0(), TextUnitKt.getSp(16), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 199686, 0, 131026);
        }
        return Unit.INSTANCE;
    }
}
