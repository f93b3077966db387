package app.dialog;

import app.trip.ui.ButtonsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Recomposition lambda that redraws ButtonsKt.QrCameraPreview with the flags captured at
 * construction.
 */
public final class QrScanResultHandler implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1<Object, Object> onScanned;
    public final int changedFlags;

    public QrScanResultHandler(int changedFlags, kotlin.jvm.functions.Function1<Object, Object> onScanned) {
        this.onScanned = onScanned;
        this.changedFlags = changedFlags;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changed).intValue();
        kotlin.jvm.functions.Function1<Object, Object> onScanned = this.onScanned;
        Intrinsics.checkNotNullParameter(onScanned, "$onScanned");
        // Bit 0 is always set on the captured flags before they are passed to RecomposeScopeImplKt.updateChangedFlags.
        ButtonsKt.QrCameraPreview(onScanned, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
