/*
 * Runs a zoom step on an osmdroid MapView: variant 0 zooms in by one level, and any other value
 * zooms out by one level. The map's controller is null-checked, so a map without one is left
 * unchanged.
 */
package app.dialog;

import org.osmdroid.api.IMapController;
import org.osmdroid.views.MapView;
import kotlin.jvm.internal.Intrinsics;

public final class MapZoomAction implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final MapView mapView;

    public MapZoomAction(int variant, MapView mapView) {
        this.variant = variant;
        this.mapView = mapView;
    }

    @Override // Function0
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int variant = this.variant;
        MapView mapView = this.mapView;
        switch (variant) {
            case 0:
                // Fails with a NullPointerException if the captured map view is null, before any
                // zoom happens.
                Intrinsics.checkNotNullParameter(mapView, "$internalMapView");
                IMapController controller = mapView.getController();
                if (controller != null) {
                    controller.zoomIn();
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter(mapView, "$internalMapView");
                IMapController zoomController = mapView.getController();
                if (zoomController != null) {
                    zoomController.zoomOut();
                }
                return unit;
        }
    }
}
