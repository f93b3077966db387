package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * This renders nothing. Its only effect is calling V() when (flags & 11) == 2 and H() is true, and
 * it always returns Unit.
 */
public final class BlankComposable implements Function2 {
    public static final BlankComposable INSTANCE = new BlankComposable();

    @Override
    public Object invoke(Object v0, Object v1) {
        G.m_2 view0 = (G.m_2) v0;
        if ((((Number) v1).intValue() & 11) == 2) {
            G.q_2 composerImpl = (G.q_2) view0;
            if (composerImpl.H()) {
                 composerImpl.V();

            }
        }

        return Unit.INSTANCE;
    }
}
