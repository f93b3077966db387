/*
 * Drives a QR-scanning camera preview from a SurfaceHolder's lifecycle. surfaceCreated opens the
 * camera, publishes it in cameraState, attaches a QrPreviewCallback limited to QR codes and starts
 * the preview. surfaceDestroyed undoes this in reverse order and clears the state. onScanned and
 * isScanned are only passed through to the preview callback, which uses isScanned to stop after
 * the first result, so all scanning logic lives there.
 */
package app.dialog;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.util.HashMap;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class CameraSurfaceCallback implements android.view.SurfaceHolder.Callback {
    public final Function1 onScanned;
    public final MutableState isScanned;
    public final MutableState cameraState;

    public CameraSurfaceCallback(Function1 onScanned, MutableState isScanned, MutableState cameraState) {
        this.onScanned = onScanned;
        this.isScanned = isScanned;
        this.cameraState = cameraState;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(android.view.SurfaceHolder surfaceHolder, int format, int width, int height) {
        // Nothing reacts to size or format changes, so the preview keeps the setup chosen in
        // surfaceCreated.
        Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(android.view.SurfaceHolder surfaceHolder) {
        Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
        try {
            // Camera.open() opens the first back-facing camera. It is stored at once, so a failure
            // below, which is swallowed, still leaves it for surfaceDestroyed to release.
            android.hardware.Camera camera = android.hardware.Camera.open();
            this.cameraState.setValue(camera);
            // Rotates only the on-screen preview by 90 degrees for portrait display; the frame
            // bytes handed to the preview callback stay in sensor orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceHolder);
            zxing.MultiFormatReaderStandIn reader = new zxing.MultiFormatReaderStandIn();
            HashMap hints = new HashMap<>();
            // The hints limit decoding to QR codes and read their payload as UTF-8, so other
            // barcode formats in view are ignored.
            hints.put(com.google.zxing.DecodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(com.google.zxing.DecodeHintType.POSSIBLE_FORMATS, CollectionsKt.listOf(com.google.zxing.BarcodeFormat.QR_CODE));
            reader.setHints(hints);
            // The callback is attached before startPreview so that the first delivered frame
            // already reaches the decoder.
            camera.setPreviewCallback(new QrPreviewCallback(reader, this.onScanned, this.isScanned));
            camera.startPreview();
        } catch (Exception ignored) {
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(android.view.SurfaceHolder surfaceHolder) {
        MutableState cameraState = this.cameraState;
        Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
        // The order is stop, detach, release: after release the Camera object must not be used
        // again, so it is cleared from the state last.
        try {
            android.hardware.Camera camera = (android.hardware.Camera) cameraState.getValue();
            if (camera != null) {
                camera.stopPreview();
            }
            android.hardware.Camera previewCamera = (android.hardware.Camera) cameraState.getValue();
            if (previewCamera != null) {
                previewCamera.setPreviewCallback(null);
            }
            android.hardware.Camera openCamera = (android.hardware.Camera) cameraState.getValue();
            if (openCamera != null) {
                openCamera.release();
            }
            cameraState.setValue(null);
        } catch (Exception ignored) {
        }
    }
}
