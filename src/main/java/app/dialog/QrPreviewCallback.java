/*
 * Decodes camera preview frames for a QR code and reports the first non-blank text exactly once.
 * Each frame is wrapped as a full-frame luminance source, binarized, and handed to the reader. On
 * success isScanned is set true, and every later frame then returns immediately. Decoding errors
 * are swallowed per frame, and the reader is reset after every frame.
 */
package app.dialog;

import android.hardware.Camera;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.Result;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.BinaryBitmap;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class QrPreviewCallback implements android.hardware.Camera.PreviewCallback {
    public final zxing.MultiFormatReaderStandIn reader;
    public final Function1 onScanned;
    public final MutableState isScanned;

    public QrPreviewCallback(zxing.MultiFormatReaderStandIn reader, Function1 onScanned, MutableState isScanned) {
        this.reader = reader;
        this.onScanned = onScanned;
        this.isScanned = isScanned;
    }

    @Override // android.hardware.Camera.PreviewCallback
    public final void onPreviewFrame(byte[] data, android.hardware.Camera camera) {
        zxing.MultiFormatReaderStandIn reader = this.reader;
        Intrinsics.checkNotNullParameter(reader, "$reader");
        Function1 onScanned = this.onScanned;
        Intrinsics.checkNotNullParameter(onScanned, "$onScanned");
        MutableState isScanned = this.isScanned;
        Intrinsics.checkNotNullParameter(isScanned, "$isScanned$delegate");
        // Once isScanned is true, all frames are skipped until something else resets it; null
        // frame data is skipped too.
        if (((Boolean) isScanned.getValue()).booleanValue() || data == null) {
            return;
        }
        try {
            Camera.Size previewSize = camera.getParameters().getPreviewSize();
            if (previewSize == null) {
                return;
            }
            // The crop covers the whole preview, from (0,0) at width by height, without mirroring.
            // For a 640x480 preview the first 307200 bytes are read as luminance.
            PlanarYUVLuminanceSource luminanceSource = new PlanarYUVLuminanceSource(data, previewSize.width, previewSize.height, 0, 0, previewSize.width, previewSize.height, false);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(luminanceSource));
            // reader.setHints(null) runs only while reader.readers is null, before the decode.
            if (reader.readers == null) {
                reader.setHints(null);
            }
            // decodeWithState reuses the readers prepared by setHints instead of rebuilding them
            // per frame. A frame without a code throws, which lands in the catch.
            Result result = reader.decodeWithState(binaryBitmap);
            if (result == null) {
                return;
            }
            String text = result.getText();
            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
            if (!StringsKt.isBlank(text)) {
                // The flag is set before the callback, so frames delivered afterwards are ignored
                // even while onScanned is still running.
                isScanned.setValue(Boolean.TRUE);
                onScanned.invoke(text);
            }
        } catch (Exception ignored) {
            // Frames without a readable code are skipped
        } finally {
            // Runs after success, failure and the early returns inside the try alike, so no
            // decoder state carries over into the next frame.
            reader.reset();
        }
    }
}
