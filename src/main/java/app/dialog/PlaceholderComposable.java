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
    public Object invoke(Object v0, Object v1) {
        Composer composerUiNode = (Composer) v0;
        if ((((Number) v1).intValue() & 11) == 2) {
            Composer composerImpl1 = (Composer) composerUiNode;

            if (composerImpl1.getSkipping()) {

                composerImpl1.skipToGroupEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
