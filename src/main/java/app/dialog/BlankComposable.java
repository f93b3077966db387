package app.dialog;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * This renders nothing. Its only effect is calling skipToGroupEnd() when (flags & 11) == 2 and getSkipping() is true, and
 * it always returns Unit.
 */
public final class BlankComposable implements Function2 {
    public static final BlankComposable INSTANCE = new BlankComposable();

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 11) == 2) {
            if (composer.getSkipping()) {
                 composer.skipToGroupEnd();

            }
        }

        return Unit.INSTANCE;
    }
}
