package app.dialog;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * This behaves like BlankComposable and renders nothing in either path. skipToGroupEnd() runs only
 * when (flags & 11) == 2 and getSkipping() is true.
 */
public final class PlaceholderComposable implements Function2 {
    public static final PlaceholderComposable INSTANCE = new PlaceholderComposable();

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
