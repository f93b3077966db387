package app.dialog;

import app.trip.ui.ButtonsKt;

/**
 * Recomposition lambda that redraws ButtonsKt.EditableFieldPanel with the flags captured at
 * construction.
 */
public final class QrScanResultHandler implements E2.e_2 {
    public final E2.c_2 onScanned;
    public final int changedFlags;

    public QrScanResultHandler(int changedFlags, E2.c_2 onScanned) {
        this.onScanned = onScanned;
        this.changedFlags = changedFlags;
    }

    @Override // E2.e_2
    public final Object invoke(Object composerArg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changed).intValue();
        E2.c_2 function = this.onScanned;
        R0.a.v(function, "$onScanned");
        // Bit 0 is always set on the captured flags before they are passed to G.s_2.o.
        ButtonsKt.EditableFieldPanel(function, composer, G.s_2.o(changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
