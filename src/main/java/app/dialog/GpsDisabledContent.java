/*
 * Draws a fixed message as one 13 sp text element through a single shared INSTANCE. It has no
 * fields, so every call draws the same thing, and the call is skipped when the runtime reports
 * nothing to redo.
 */
package app.dialog;

import D.Material3Calls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;

public final class GpsDisabledContent implements Function2 {
    public static final GpsDisabledContent INSTANCE = new GpsDisabledContent();

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ComposerImpl composerImpl;
        // The mask is ANDed with 0xb (bits 0, 1 and 3), and the call skips only when the result is
        // 2 and the composer is skipping. A mask of 2 keeps the earlier output, while 3 has the
        // force bit set and draws. The cast to ComposerImpl runs only after the mask test passes.
        if ((((Number) object2).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Only the text, the R0.a.d0() value and 13 sp are given. Every other argument is
            // null, zero or false.
            Material3Calls.text("\u101a\u102c\u1009\u103a\u104f \u1010\u100a\u103a\u1014\u1031\u101b\u102c\u1014\u103e\u1004\u1037\u103a \u1019\u102e\u1010\u102c\u1021\u1000\u103d\u102c\u1021\u101d\u1031\u1038 \u1010\u102d\u1000\u103b\u1005\u103d\u102c \u101b\u101b\u103e\u102d\u101b\u1014\u103a \u1016\u102f\u1014\u103a\u1038 Settings \u1010\u103d\u1004\u103a GPS (Location Service) \u1016\u103d\u1004\u1037\u103a\u1015\u1031\u1038\u101b\u1014\u103a \u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a\u104b",
                    null, R0.a.d0(), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3078, 0, 131058);
        }
        return Unit.INSTANCE;
    }
}
