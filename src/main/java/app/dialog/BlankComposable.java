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
    public Object invoke(Object v0, Object v1) {
        Composer view0 = (Composer) v0;
        if ((((Number) v1).intValue() & 11) == 2) {
            Composer composerImpl = (Composer) view0;
            if (composerImpl.getSkipping()) {
                 composerImpl.skipToGroupEnd();

            }
        }

        return Unit.INSTANCE;
    }
}
