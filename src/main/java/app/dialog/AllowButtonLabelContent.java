package app.dialog;

import D.Material3Calls;
import app.hud.HudUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Singleton label drawer. The scope must be a RowScope and is checked for null before anything is
 * drawn.
 */
public final class AllowButtonLabelContent implements Function3 {
    public static final AllowButtonLabelContent INSTANCE = new AllowButtonLabelContent();

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        RowScope rowScope = (RowScope) scope;
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // When these bits of changed equal 16 and getSkipping() returns true, skipToGroupEnd() is
        // called and the label is not drawn.
        if ((flags & 81) == 16) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Fixed label text, coloured by HudUtilsKt.getOnPrimaryColor() at size TextUnitKt.getSp(12).
        Material3Calls.text(
                "\u1001\u103d\u1004\u1037\u103a\u1015\u103c\u102f\u1019\u100a\u103a",
                null,
                HudUtilsKt.getOnPrimaryColor(),
                TextUnitKt.getSp(12),
                null,
                FontWeight.Companion.getBold(),
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199686,
                0,
                131026
        );
        return Unit.INSTANCE;
    }

    public AllowButtonLabelContent() {
    }
}
