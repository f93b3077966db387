/*
 * Renders the text of a confirmation dialog as a Compose lambda: kind 0 draws the title line, and
 * any other kind draws the body line. isStarting picks which of two fixed strings each branch
 * shows, and isEnabled is the second argument to ZawgyiConverter.convert. invoke unboxes the flags
 * and delegates to renderConfirmDialog, which draws at most one Material3Calls.text and then
 * returns.
 */
package app.dialog;

import androidx.compose.ui.text.font.FontWeight;

import D.Material3Calls;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.geo.ZawgyiConverter;
import app.theme.ThemeColors;
import androidx.compose.ui.unit.TextUnitKt;

public final class ConfirmDialogContent implements Function2 {
    public final boolean isEnabled;
    public final boolean isStarting;
    /**
     * 0 selects the title branch; every other value, negative ones included, selects the body
     * branch.
     */
    public final int kind;

    public ConfirmDialogContent(int kind, boolean isStarting, boolean isEnabled) {
        this.kind = kind;
        this.isStarting = isStarting;
        this.isEnabled = isEnabled;
    }

    public final void renderConfirmDialog(Composer composer, int flags) {
        int kind = this.kind;
        boolean isEnabled = this.isEnabled;
        boolean isStarting = this.isStarting;
        switch (kind) {
            case 0:
                {
                    // When flags & 11 equals 2 (for example flags 2 or 6) and the composer is
                    // skipping, the group is closed and the text keeps its previous output.
                    if ((flags & 11) == 2) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                    }
                    // isStarting true picks the first string and false the second. The converted
                    // result, not the raw string, is what gets drawn.
                    String text = ZawgyiConverter.convert(isStarting
                            ? "\u1005\u1031\u102c\u1004\u1037\u103a\u1006\u102d\u102f\u1004\u103a\u1038\u1001\u103b\u102d\u1014\u103a \u101b\u1015\u103a\u1010\u1014\u1037\u103a\u101b\u1014\u103a \u1021\u1010\u100a\u103a\u1015\u103c\u102f\u1015\u102b"
                            : "\u1005\u1031\u102c\u1004\u1037\u103a\u1006\u102d\u102f\u1004\u103a\u1038\u1001\u103b\u102d\u1014\u103a \u1005\u1010\u1004\u103a\u101b\u1014\u103a \u1021\u1010\u100a\u103a\u1015\u103c\u102f\u1015\u102b",
                            isEnabled);
                    FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
                    // The title uses primary, size 15 and weight FontWeight.Companion.getBold(). The other kind uses
                    // success, size 13 and no weight argument.
                    Material3Calls.text(text, null, ThemeColors.current().primary, TextUnitKt.getSp(15), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 199680, 0, 131026);
                    return;
                }
            // The body branch repeats the same skip test, then builds its string inline and draws
            // it in one call.
            default:
                if ((flags & 11) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                // isStarting again chooses between two fixed strings, and the color is read from
                // ThemeColors.current() each time this branch runs.
                Material3Calls.text(ZawgyiConverter.convert(isStarting
                        ? "\u1005\u1031\u102c\u1004\u1037\u103a\u1006\u102d\u102f\u1004\u103a\u1038\u1001\u103b\u102d\u1014\u103a \u1019\u103e\u1010\u103a\u101e\u102c\u1038\u1019\u103e\u102f\u1000\u102d\u102f \u101b\u1015\u103a\u1010\u1014\u1037\u103a\u1019\u100a\u103a\u1019\u103e\u102c \u101e\u1031\u1001\u103b\u102c\u1015\u102b\u101e\u101c\u102c\u1038?"
                        : "\u1005\u1031\u102c\u1004\u1037\u103a\u1006\u102d\u102f\u1004\u103a\u1038\u1001\u103b\u102d\u1014\u103a \u1019\u103e\u1010\u103a\u101e\u102c\u1038\u1019\u103e\u102f \u1005\u1010\u1004\u103a\u1019\u100a\u103a\u1019\u103e\u102c \u101e\u1031\u1001\u103b\u102c\u1015\u102b\u101e\u101c\u102c\u1038?",
                        isEnabled), null, ThemeColors.current().success, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3072, 0, 131058);
                return;
        }
    }

    /**
     * Casts the first argument to Composer and the second to Number; a wrong type throws
     * ClassCastException before anything is drawn.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        renderConfirmDialog((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
