package app.dialog;

import D.Material3Calls;
import graphics.BasicColors;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;

/**
 * Singleton drawing callback for the close control. When the low bits of changed equal 2 and
 * getSkipping() returns true, it calls skipToGroupEnd() and draws nothing.
 */
public final class CloseButtonContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final CloseButtonContent INSTANCE = new CloseButtonContent();

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 11) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Material3Calls.icon(CloseKt.getClose(Icons.Filled.INSTANCE), "Close", null, BasicColors.LIGHT_GRAY, composer, 3120, 4);
        return Unit.INSTANCE;
    }

    public CloseButtonContent() {
    }
}
