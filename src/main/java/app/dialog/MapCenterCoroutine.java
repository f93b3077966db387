/*
 * Adjusts an osmdroid MapView from a coroutine. When followLocation is true it sets zoom 16 and
 * animates to the captured location; otherwise it sets zoom 15 and does not move. There is no
 * suspension point, so invokeSuspend finishes in its first run.
 */
package app.dialog;

import kotlin.jvm.functions.Function2;


import com.quanetro.app.domain.location.GeoPoint;

import kotlinx.coroutines.CoroutineScope;

import org.osmdroid.views.MapView;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class MapCenterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean followLocation;
    public final MapView mapView;
    public final GeoPoint location;

    public MapCenterCoroutine(boolean followLocation, MapView mapView, GeoPoint location, Continuation continuation) {
        super(2, continuation);
        this.followLocation = followLocation;
        this.mapView = mapView;
        this.location = location;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create gives a fresh instance bound to the new continuation, copying the three
        // captured values. The first argument is ignored.
        return new MapCenterCoroutine(this.followLocation, this.mapView, this.location, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MapCenterCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before the map is touched.
        ResultKt.throwOnFailure(obj);
        boolean followLocation = this.followLocation;
        MapView mapView = this.mapView;
        if (followLocation) {
            mapView.getController().setZoom(16.0d);
            GeoPoint geoPoint = this.location;
            // The app's GeoPoint is converted into osmdroid's own GeoPoint, keeping only latitude
            // and longitude.
            mapView.getController().animateTo(new org.osmdroid.util.GeoPoint(geoPoint.getLatitude(), geoPoint.getLongitude()));
        } else {
            mapView.getController().setZoom(15.0d);
        }
        return Unit.INSTANCE;
    }
}
