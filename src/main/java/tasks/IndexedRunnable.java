package tasks;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;

/**
 * A Runnable posted to a view, kind picking the task. Kind 11 zooms the trip map to the route's
 * bounding box once the view is laid out, which is why it is posted rather than run at once.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public IndexedRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        MapView mapView = (MapView) this.target;
        mapView.zoomToBoundingBox((BoundingBox) this.arg, false);
    }
}
