/*
 * Releases a resource held in a Compose MutableState when the owning effect is disposed. With
 * variant 0 the state holds a Camera: it is stopped, detached from its preview callback, released
 * and then cleared. Any other variant treats the state as holding a MapView and only pauses it.
 * The variant is fixed at construction, so each instance handles one kind of resource.
 */
package app.dialog;

import android.hardware.Camera;
import android.util.Log;

import androidx.compose.runtime.MutableState;

import org.osmdroid.views.MapView;

public final class CameraOrMapDisposer implements androidx.compose.runtime.DisposableEffectResult {
    public final int variant;
    public final MutableState state;

    public CameraOrMapDisposer(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // DisposableEffectResult
    public final void dispose() {
        int variant = this.variant;
        MutableState state = this.state;
        // This uses the same stop, detach, release order as
        // CameraSurfaceCallback.surfaceDestroyed. The state is set to null only after release, so
        // a later dispose or teardown that reads the same state finds null and skips every camera
        // call.
        switch (variant) {
            case 0:
                try {
                    android.hardware.Camera camera = (android.hardware.Camera) state.getValue();
                    if (camera != null) {
                        camera.stopPreview();
                    }
                    android.hardware.Camera previewCamera = (android.hardware.Camera) state.getValue();
                    if (previewCamera != null) {
                        previewCamera.setPreviewCallback(null);
                    }
                    android.hardware.Camera openCamera = (android.hardware.Camera) state.getValue();
                    if (openCamera != null) {
                        openCamera.release();
                    }
                    state.setValue(null);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            // The map is only paused here; a null state does nothing, and a value that is not a
            // MapView throws ClassCastException, which is caught and logged.
            default:
                try {
                    MapView mapView = (MapView) state.getValue();
                    if (mapView != null) {
                        mapView.onPause();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    Log.e("TripDetailScreen", "Map pause error", e);
                    return;
                }
        }
    }
}
