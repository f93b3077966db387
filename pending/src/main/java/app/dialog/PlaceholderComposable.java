package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * This behaves like BlankComposable and renders nothing in either path. V() runs only when (flags
 * & 11) == 2 and H() is true.
 */
public final class PlaceholderComposable implements Function2 {
    public static final PlaceholderComposable INSTANCE = new PlaceholderComposable();

    @Override
    public Object invoke(Object v0, Object v1) {
        G.m_2 composerUiNode = (G.m_2) v0;
        if ((((Number) v1).intValue() & 11) == 2) {
            G.q_2 composerImpl1 = (G.q_2) composerUiNode;

            if (composerImpl1.H()) {

                composerImpl1.V();
            }
        }

        return Unit.INSTANCE;
    }
}
