/*
 * Draws a trip's route on an osmdroid MapView. invoke receives the view, records it in
 * currentMapView and resumes it on every call, but rebuilds overlays only while isMapSetupDone is
 * false. It merges the trip's start, the track points and the trip's end into one list without
 * consecutive duplicates, and draws a polyline when there are at least two points. It adds start
 * and end markers and posts a padded bounding box to the view. The flag becomes true only after a
 * non-empty route is drawn, so an empty route leaves the map at a fixed fallback centre and is
 * retried on the next call.
 */
package app.trips.ui;

import app.trip.query.MarkerIcons;

import kotlin.jvm.internal.Intrinsics;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import tasks.IndexedRunnable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.quanetro.app.data.local.entity.LocalTrip;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.PolyOverlayWithIW;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

public final class TripMapOverlayRenderer implements Function1 {
    public final LocalTrip trip;
    /**
     * Elements are cast to com.quanetro.app.domain.location.GeoPoint, and a point with a zero
     * latitude or a zero longitude is ignored.
     */
    public final List trackPoints;
    public final MutableState currentMapView;
    public final MutableState isMapSetupDone;

    public TripMapOverlayRenderer(LocalTrip trip, List trackPoints, MutableState currentMapView,
            MutableState isMapSetupDone) {
        this.trip = trip;
        this.trackPoints = trackPoints;
        this.currentMapView = currentMapView;
        this.isMapSetupDone = isMapSetupDone;
    }

    @Override
    public final Object invoke(Object obj) {
        Double startLatitude;
        Double startLongitude;
        Double endLatitude;
        Double endLongitude;
        List trackPoints = this.trackPoints;
        MapView mapView = (MapView) obj;
        // Each of these throws NullPointerException on a null value before any state is touched.
        Intrinsics.checkNotNullParameter(this.currentMapView, "$currentMapView$delegate");
        Intrinsics.checkNotNullParameter(this.isMapSetupDone, "$isMapSetupDone$delegate");
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        // Stored before the setup check, so currentMapView holds the latest view even when
        // overlays are not rebuilt.
        this.currentMapView.setValue(mapView);
        try {
            // Any exception from onResume is swallowed, so overlay setup still runs.
            mapView.onResume();
        } catch (Exception unused) {
        }
        if (!((Boolean) this.isMapSetupDone.getValue()).booleanValue()) {
            try {
                // Clearing first keeps a retried setup from stacking on overlays left by an
                // earlier attempt that threw partway.
                mapView.getOverlays().clear();
                LocalTrip localTrip = this.trip;
                if (localTrip != null) {
                    Double latitude = Double.valueOf(localTrip.getStartLatitude());
                    // A coordinate of exactly 0.0 counts as missing. Each coordinate is checked on
                    // its own, so a zero latitude alone drops the start point.
                    if (latitude.doubleValue() == 0.0d) {
                        latitude = null;
                    }
                    startLatitude = latitude;
                } else {
                    startLatitude = null;
                }
                if (localTrip != null) {
                    Double longitude = Double.valueOf(localTrip.getStartLongitude());
                    if (longitude.doubleValue() == 0.0d) {
                        longitude = null;
                    }
                    startLongitude = longitude;
                } else {
                    startLongitude = null;
                }
                // A null trip, a null end coordinate or a value of 0.0 all give null.
                if (localTrip == null || (endLatitude = localTrip.getEndLatitude()) == null || endLatitude.doubleValue() == 0.0d) {
                    endLatitude = null;
                }
                if (localTrip == null || (endLongitude = localTrip.getEndLongitude()) == null || endLongitude.doubleValue() == 0.0d) {
                    endLongitude = null;
                }
                List points = new ArrayList();
                if (startLatitude != null && startLongitude != null) {
                    points.add(new GeoPoint(startLatitude.doubleValue(), startLongitude.doubleValue()));
                }
                if (!trackPoints.isEmpty()) {
                    Iterator it = trackPoints.iterator();
                    while (it.hasNext()) {
                        com.quanetro.app.domain.location.GeoPoint trackPoint = (com.quanetro.app.domain.location.GeoPoint) it.next();
                        if (trackPoint.getLatitude() != 0.0d && trackPoint.getLongitude() != 0.0d) {
                            GeoPoint point = new GeoPoint(trackPoint.getLatitude(), trackPoint.getLongitude());
                            GeoPoint last = (GeoPoint) CollectionsKt.lastOrNull(points);
                            // Only a point equal to the one just added is skipped, so consecutive
                            // duplicates collapse but a route that revisits a place keeps both
                            // visits. Example: start (16.8, 96.1) followed by track points (16.8,
                            // 96.1), (0, 96.2) and (16.9, 96.2) gives the list (16.8, 96.1),
                            // (16.9, 96.2).
                            if (last == null || last.getLatitude() != point.getLatitude() || last.getLongitude() != point.getLongitude()) {
                                points.add(point);
                            }
                        }
                    }
                }
                if (endLatitude != null && endLongitude != null) {
                    GeoPoint endPoint = new GeoPoint(endLatitude.doubleValue(), endLongitude.doubleValue());
                    GeoPoint last = (GeoPoint) CollectionsKt.lastOrNull(points);
                    // The end point is appended unless it equals the last point already in the
                    // list.
                    if (last == null || last.getLatitude() != endPoint.getLatitude() || last.getLongitude() != endPoint.getLongitude()) {
                        points.add(endPoint);
                    }
                }
                if (!points.isEmpty()) {
                    // A single point gets markers but no polyline.
                    if (points.size() >= 2) {
                        PolyOverlayWithIW polyline = new Polyline(mapView, false);
                        polyline.getOutlinePaint().setColor(Color.parseColor("#1976D2"));
                        polyline.getOutlinePaint().setStrokeWidth(14.0f);
                        polyline.getOutlinePaint().setStrokeCap(Paint.Cap.ROUND);
                        polyline.getOutlinePaint().setStrokeJoin(Paint.Join.ROUND);
                        polyline.setPoints(points);
                        polyline.setInfoWindow(null);
                        mapView.getOverlays().add(polyline);
                    }
                    // Falls back to the first list point when a start coordinate is missing; the
                    // list is non-empty in this branch, so the result is not null.
                    GeoPoint startMarkerPoint = (startLatitude == null || startLongitude == null) ? (GeoPoint) CollectionsKt.firstOrNull(points) : new GeoPoint(startLatitude.doubleValue(), startLongitude.doubleValue());
                    if (startMarkerPoint != null) {
                        Marker marker = new Marker(mapView);
                        marker.setPosition(startMarkerPoint);
                        Context context = mapView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        marker.setIcon(MarkerIcons.getStartIcon(context));
                        marker.setTitle("\u1001\u101b\u102e\u1038\u1005\u1009\u103a\u1021\u1005\u1014\u1031\u101b\u102c");
                        // Anchor (0.5, 1.0) pins the icon's bottom centre to the start point,
                        // while the end marker below is centred on its point with (0.5, 0.5).
                        marker.setAnchor(0.5f, 1.0f);
                        marker.setFlat(false);
                        marker.setInfoWindow((InfoWindow) null);
                        mapView.getOverlays().add(marker);
                    }
                    // Falls back to the last list point when an end coordinate is missing, which
                    // is the last track point or else the start point.
                    GeoPoint endMarkerPoint = (endLatitude == null || endLongitude == null) ? (GeoPoint) CollectionsKt.lastOrNull(points) : new GeoPoint(endLatitude.doubleValue(), endLongitude.doubleValue());
                    if (endMarkerPoint != null) {
                        Marker marker2 = new Marker(mapView);
                        marker2.setPosition(endMarkerPoint);
                        Context context2 = mapView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                        marker2.setIcon(MarkerIcons.getEndIcon(context2));
                        marker2.setTitle("\u1001\u101b\u102e\u1038\u1005\u1009\u103a\u1021\u1006\u102f\u1036\u1038\u1014\u1031\u101b\u102c");
                        marker2.setAnchor(0.5f, 0.5f);
                        marker2.setFlat(false);
                        marker2.setInfoWindow((InfoWindow) null);
                        mapView.getOverlays().add(marker2);
                    }
                    List latitudes = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
                    Iterator it2 = points.iterator();
                    while (it2.hasNext()) {
                        latitudes.add(Double.valueOf(((GeoPoint) it2.next()).getLatitude()));
                    }
                    List longitudes = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
                    Iterator it3 = points.iterator();
                    while (it3.hasNext()) {
                        longitudes.add(Double.valueOf(((GeoPoint) it3.next()).getLongitude()));
                    }
                    Double minLatitude = CollectionUtils.minOrNull(latitudes);
                    double south = minLatitude != null ? minLatitude.doubleValue() : 16.77d;
                    Double maxLatitude = CollectionUtils.maxOrNull(latitudes);
                    double north = maxLatitude != null ? maxLatitude.doubleValue() : 16.78d;
                    Double minLongitude = CollectionUtils.minOrNull(longitudes);
                    double west = minLongitude != null ? minLongitude.doubleValue() : 96.15d;
                    Double maxLongitude = CollectionUtils.maxOrNull(longitudes);
                    double east = maxLongitude != null ? maxLongitude.doubleValue() : 96.16d;
                    double latitudeSpan = north - south;
                    double longitudeSpan = east - west;
                    // pad the bounds so the route is not drawn on the edge of the map
                    double latitudePadding = latitudeSpan < 0.001d ? 0.002d : latitudeSpan * 0.2d;
                    double longitudePadding = longitudeSpan < 0.001d ? 0.002d : longitudeSpan * 0.2d;
                    // BoundingBox takes north, east, south and west in that order.
                    BoundingBox boundingBox = new BoundingBox(north + latitudePadding, east + longitudePadding, south - latitudePadding, west - longitudePadding);
                    // Queued on the view's message queue rather than applied during this call.
                    mapView.post(new IndexedRunnable(11, mapView, boundingBox));
                    // Set only in this branch, after the overlays are added. An exception before
                    // this point leaves the flag false, so the next call rebuilds.
                    this.isMapSetupDone.setValue(Boolean.TRUE);
                } else {
                    // With no usable point, the map gets zoom 14 at a fixed centre and the flag
                    // stays false.
                    mapView.getController().setZoom(14.0d);
                    mapView.getController().setCenter(new GeoPoint(16.7745d, 96.1585d));
                }
                // The view is redrawn in both branches.
                mapView.invalidate();
            } catch (Exception e) {
                // Errors are logged and not rethrown, so invoke still returns Unit.
                Log.e("TripDetailScreen", "Error rendering map overlays", e);
            }
        }
        return Unit.INSTANCE;
    }
}
