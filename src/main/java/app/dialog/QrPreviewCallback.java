package app.dialog;

import android.hardware.Camera;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Per-frame decoder for the camera preview that reports decoded text once.
 */
public final class QrPreviewCallback implements android.hardware.Camera.PreviewCallback {
    public final J1.h_2 reader;
    public final Function1 onScanned;
    public final MutableState isScanned;

    public QrPreviewCallback(J1.h_2 reader, Function1 onScanned, MutableState isScanned) {
        this.reader = reader;
        this.onScanned = onScanned;
        this.isScanned = isScanned;
    }

    @Override // android.hardware.Camera.PreviewCallback
    public final void onPreviewFrame(byte[] data, android.hardware.Camera camera) {
        J1.h_2 reader = this.reader;
        Intrinsics.checkNotNullParameter(reader, "$reader");
        Function1 onScanned = this.onScanned;
        Intrinsics.checkNotNullParameter(onScanned, "$onScanned");
        MutableState isScanned = this.isScanned;
        Intrinsics.checkNotNullParameter(isScanned, "$isScanned$delegate");
        // After a successful scan every later frame is dropped, so onScanned fires at most once
        // while isScanned stays true. This return happens before the try, so reader.reset does not
        // run for it.
        if (((Boolean) isScanned.getValue()).booleanValue() || data == null) {
            return;
        }
        try {
            Camera.Size previewSize = camera.getParameters().getPreviewSize();
            if (previewSize == null) {
                return;
            }
            J1.j_2 luminanceSource = new J1.j_2(data, previewSize.width, previewSize.height, previewSize.width, previewSize.height);
            x.G0_2 binaryBitmap = new x.G0_2(new N1.f_2(luminanceSource));
            // reader.c(null) runs only while reader.b is null, before the decode.
            if (reader.b == null) {
                reader.c(null);
            }
            J1.m_2 result = reader.b(binaryBitmap);
            if (result == null) {
                return;
            }
            String text = result.a;
            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
            if (!StringsKt.isBlank(text)) {
                // The flag is set before the callback. If onScanned throws, the exception is
                // swallowed below, but scanning still stops.
                isScanned.setValue(Boolean.TRUE);
                onScanned.invoke(text);
            }
        } catch (Exception ignored) {
            // Frames without a readable code are skipped
        } finally {
            // Runs after every decode attempt, including the early returns for a missing preview
            // size or result.
            reader.reset();
        }
    }
}
