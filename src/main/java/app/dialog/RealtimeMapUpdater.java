/*
 * Updates an osmdroid MapView from the latest location and route each time it is invoked with the
 * view. It moves and rotates the taxi marker, turns the map to face the bearing, keeps the route
 * polyline and start marker in step with the route list, and recenters the map once the position
 * has moved far enough. The last orientation, point count and center are kept in Compose state
 * between calls, so each call only changes what has passed its threshold. Any exception is logged
 * and swallowed, and whatever was applied before it stays applied.
 */
package app.dialog;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.util.Log;

import app.trip.query.MarkerIcons;

import com.quanetro.app.domain.location.GeoPoint;
import com.quanetro.app.domain.location.GpsFilter;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class RealtimeMapUpdater implements kotlin.jvm.functions.Function1<Object, Object> {
    public final GeoPoint currentLocation;
    public final boolean $isNavigating;
    public final List routePoints;
    /**
     * Holds the taxi Marker or null. While it is null, marker moves and rotations are skipped.
     */
    public final MutableState taxiMarkerOverlay;
    public final MutableFloatState lastOrientation;
    /**
     * Number of route points already drawn. It decides between appending, a full rebuild and
     * clearing.
     */
    public final MutableIntState lastPointCount;
    public final MutableState polylineOverlay;
    public final MutableState startMarkerOverlay;
    public final Context context;
    /**
     * Latitude of the last applied map center. It changes only when the map is recentered, so
     * small moves add up until they pass the threshold.
     */
    public final MutableDoubleState lastCenterLat;
    public final MutableDoubleState lastCenterLng;

    public RealtimeMapUpdater(GeoPoint currentLocation, boolean isNavigating, List<GeoPoint> routePoints, MutableState taxiMarkerOverlay, MutableFloatState lastOrientation, MutableIntState lastPointCount, MutableState polylineOverlay, MutableState startMarkerOverlay, Context context, MutableDoubleState lastCenterLat, MutableDoubleState lastCenterLng) {
        this.currentLocation = currentLocation;
        this.$isNavigating = isNavigating;
        this.routePoints = routePoints;
        this.taxiMarkerOverlay = taxiMarkerOverlay;
        this.lastOrientation = lastOrientation;
        this.lastPointCount = lastPointCount;
        this.polylineOverlay = polylineOverlay;
        this.startMarkerOverlay = startMarkerOverlay;
        this.context = context;
        this.lastCenterLat = lastCenterLat;
        this.lastCenterLng = lastCenterLng;
    }

    @Override // Function1
    public final Object invoke(Object view) {
        MapView mapView = (MapView) view;
        GeoPoint geoPoint = this.currentLocation;
        Intrinsics.checkNotNullParameter(geoPoint, "$currentLocation");
        List routePoints = this.routePoints;
        Intrinsics.checkNotNullParameter(routePoints, "$routePoints");
        MutableState taxiMarkerState = this.taxiMarkerOverlay;
        Intrinsics.checkNotNullParameter(taxiMarkerState, "$taxiMarkerOverlay$delegate");
        MutableFloatState orientationState = this.lastOrientation;
        Intrinsics.checkNotNullParameter(orientationState, "$lastOrientation$delegate");
        MutableIntState pointCountState = this.lastPointCount;
        Intrinsics.checkNotNullParameter(pointCountState, "$lastPointCount$delegate");
        MutableState polylineState = this.polylineOverlay;
        Intrinsics.checkNotNullParameter(polylineState, "$polylineOverlay$delegate");
        MutableState startMarkerState = this.startMarkerOverlay;
        Intrinsics.checkNotNullParameter(startMarkerState, "$startMarkerOverlay$delegate");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        MutableDoubleState latState = this.lastCenterLat;
        Intrinsics.checkNotNullParameter(latState, "$lastCenterLat$delegate");
        MutableDoubleState lngState = this.lastCenterLng;
        Intrinsics.checkNotNullParameter(lngState, "$lastCenterLng$delegate");
        Intrinsics.checkNotNullParameter(mapView, "mv");
        try {
            // A speed below 0.45 counts as stationary. That affects marker rotation, map rotation
            // and the recenter threshold.
            boolean stationary = geoPoint.getSpeed() < 0.45f;
            Marker marker = (Marker) taxiMarkerState.getValue();
            if (marker != null) {
                marker.setPosition(new org.osmdroid.util.GeoPoint(geoPoint.getLatitude(), geoPoint.getLongitude()));
                if (!stationary) {
                    // The marker turns opposite to the bearing, and only while moving, so it keeps
                    // its last heading when stopped.
                    marker.setRotation(-geoPoint.getBearing());
                }
            }
            float bearing = geoPoint.getBearing();
            boolean isNavigating = this.$isNavigating;
            // While navigating, the map keeps its orientation when standing still
            if (bearing != 0.0f && (!isNavigating || !stationary)) {
                // Converts the bearing to a map orientation in [0, 360): bearing 90 gives 270,
                // bearing 450 also gives 270, and bearing -30 gives 30, because Java's % keeps the
                // sign. A bearing of exactly 0 never reaches this step.
                float orientation = (360.0f - bearing % 360.0f) % 360.0f;
                // Changes under 2.5 degrees are ignored to avoid jitter. The raw difference is
                // compared, so moving from 359 to 1 counts as 358 and is applied.
                if (Math.abs(orientation - orientationState.getFloatValue()) >= 2.5f) {
                    mapView.setMapOrientation(orientation);
                    orientationState.setFloatValue(orientation);
                }
            }
            int pointCount = routePoints.size();
            // Only the size is compared, so a list whose points changed in place but kept its
            // length is not redrawn.
            if (pointCount != pointCountState.getIntValue()) {
                if (pointCount >= 1) {
                    // With 5 points drawn and 8 now present, indices 5, 6 and 7 are appended. With
                    // 8 drawn and 5 present, or 0 drawn before, the full branch below rebuilds
                    // everything.
                    if (pointCountState.getIntValue() != 0 && pointCount >= pointCountState.getIntValue()) {
                        // Route has grown: append only the new points
                        for (int index = pointCountState.getIntValue(); index < pointCount; index++) {
                            GeoPoint routePoint = (GeoPoint) CollectionsKt.getOrNull(routePoints, index);
                            if (routePoint != null) {
                                Polyline polyline = (Polyline) polylineState.getValue();
                                if (polyline != null) {
                                    polyline.addPoint(new org.osmdroid.util.GeoPoint(routePoint.getLatitude(), routePoint.getLongitude()));
                                }
                            }
                        }
                    } else {
                        // Full rebuild on the first draw or after the list shrank. Entries for
                        // which CollectionsKt.getOrNull gives null are skipped.
                        ArrayList<org.osmdroid.util.GeoPoint> points = new ArrayList<>(pointCount);
                        for (int index = 0; index < pointCount; index++) {
                            GeoPoint routePoint = (GeoPoint) CollectionsKt.getOrNull(routePoints, index);
                            if (routePoint != null) {
                                points.add(new org.osmdroid.util.GeoPoint(routePoint.getLatitude(), routePoint.getLongitude()));
                            }
                        }
                        Polyline polyline = (Polyline) polylineState.getValue();
                        if (polyline != null) {
                            polyline.setPoints(points);
                        }
                        // The start marker goes to the first non-null route point and is shown
                        // again after an empty route hid it. Its icon is reloaded on every
                        // rebuild.
                        org.osmdroid.util.GeoPoint startPoint = (org.osmdroid.util.GeoPoint) CollectionsKt.firstOrNull(points);
                        if (startPoint != null) {
                            Marker startMarker = (Marker) startMarkerState.getValue();
                            if (startMarker != null) {
                                startMarker.setPosition(startPoint);
                                startMarker.setIcon(MarkerIcons.getMarkerIcon(context));
                                startMarker.setTitle("\u1001\u101b\u102e\u1038\u1005\u1009\u103a \u1005\u1010\u1004\u103a\u101b\u102c\u1014\u1031\u101b\u102c");
                                startMarker.setVisible(true);
                            }
                        }
                    }
                } else if (pointCount == 0) {
                    Polyline polyline = (Polyline) polylineState.getValue();
                    if (polyline != null) {
                        polyline.setPoints(kotlin.collections.CollectionsKt.emptyList());
                    }
                    Marker startMarker = (Marker) startMarkerState.getValue();
                    if (startMarker != null) {
                        startMarker.setVisible(false);
                    }
                }
                // Storing 0 after an empty route makes the next non-empty list take the rebuild
                // branch.
                pointCountState.setIntValue(pointCount);
            }
            double lastLat = latState.getDoubleValue();
            double distance = GpsFilter.INSTANCE.calculateDistanceMeters(lastLat, lngState.getDoubleValue(), geoPoint.getLatitude(), geoPoint.getLongitude());
            // When navigating and stationary the threshold is 3.5, otherwise 1.2, so GPS drift
            // while stopped moves the map less. For example, a 2.0 shift recenters only while
            // moving.
            double threshold = (isNavigating && stationary) ? 3.5d : 1.2d;
            if (distance >= threshold) {
                latState.setDoubleValue(geoPoint.getLatitude());
                lngState.setDoubleValue(geoPoint.getLongitude());
                // If getController() returned null, this would throw and be logged. The stored
                // center has already been updated by then.
                mapView.getController().setCenter(new org.osmdroid.util.GeoPoint(geoPoint.getLatitude(), geoPoint.getLongitude()));
            }
        } catch (Exception e) {
            Log.e("RealtimeMapView", "Map update error", e);
        }
        return kotlin.Unit.INSTANCE;
    }
}
