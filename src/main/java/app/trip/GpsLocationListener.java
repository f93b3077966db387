/*
 * Converts each real location fix from the platform into a GeoPoint and passes it to
 * onLocationUpdate with false as the second argument. Fixes are dropped while simulation mode is
 * on. When the battery-saver preference is on during a running trip, slow or waiting fixes that
 * arrive less than 3 s after the last accepted one are dropped too. Distance and the fallback
 * bearing are measured against lastKnownLocation, which this class reads but never writes, so the
 * update handler must keep it current.
 */
package app.trip;

import androidx.compose.runtime.MutableState;

import app.hud.HudUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;

import com.quanetro.app.core.model.TripStatus;
import com.quanetro.app.domain.location.GeoPoint;
import com.quanetro.app.domain.location.GpsFilter;

import kotlin.jvm.functions.Function2;

public final class GpsLocationListener implements LocationListener {
    public final SharedPreferences prefs;
    public final Function2 onLocationUpdate;
    public final MutableState isSimulationMode;
    public final MutableState tripStatus;
    public final MutableState isWaitingActive;
    public final MutableState lastUpdateTimestamp;
    public final MutableState lastKnownLocation;

    public GpsLocationListener(SharedPreferences prefs, Function2 onLocationUpdate, MutableState isSimulationMode, MutableState tripStatus, MutableState isWaitingActive, MutableState lastUpdateTimestamp, MutableState lastKnownLocation) {
        this.prefs = prefs;
        this.onLocationUpdate = onLocationUpdate;
        this.isSimulationMode = isSimulationMode;
        this.tripStatus = tripStatus;
        this.isWaitingActive = isWaitingActive;
        this.lastUpdateTimestamp = lastUpdateTimestamp;
        this.lastKnownLocation = lastKnownLocation;
    }

    @Override
    public final void onLocationChanged(Location location) {
        Intrinsics.checkNotNullParameter(location, "loc");
        // Returns before any throttling bookkeeping, so simulated periods leave
        // lastUpdateTimestamp unchanged.
        if (HudUtilsKt.readBooleanState(this.isSimulationMode)) {
            return;
        }
        // Battery saver: during a running trip, drop updates closer than 3 s apart while nearly stationary
        if (this.prefs.getBoolean("pref_dynamic_gps_battery_saver", true)
                && ((TripStatus) this.tripStatus.getValue()) == TripStatus.RUNNING) {
            // Speed in m/s times 3.6 gives km/h. For example, 0.3 m/s is 1.08 km/h, which is under
            // the 1.2 threshold, so the fix is throttled. A fix with no speed counts as 0 and is
            // always a throttling candidate.
            float speedKmh = location.hasSpeed() ? location.getSpeed() * 3.6f : 0.0f;
            boolean throttle = speedKmh < 1.2f || HudUtilsKt.readBooleanState(this.isWaitingActive);
            long currentTimeMillis = System.currentTimeMillis();
            MutableState lastUpdateTimestamp = this.lastUpdateTimestamp;
            // Example: the last fix was accepted at 10000 ms and now is 12500 ms, a gap of 2500
            // ms. That is under 3000, so the fix is dropped. Fixes that are not throttled pass
            // whatever the gap.
            if (throttle && currentTimeMillis - ((Number) lastUpdateTimestamp.getValue()).longValue() < 3000L) {
                return;
            }
            // Refreshed for every fix that passes, fast or slow, but only inside this branch.
            lastUpdateTimestamp.setValue(currentTimeMillis);
        }
        MutableState lastKnown = this.lastKnownLocation;
        double distance = 0.0d;
        // A latitude of 0 marks that there is no previous fix. Distance then stays 0, so the
        // bearing falls back to the stored one.
        if (((GeoPoint) lastKnown.getValue()).getLatitude() != 0.0d) {
            distance = GpsFilter.INSTANCE.calculateDistanceMeters(((GeoPoint) lastKnown.getValue()).getLatitude(), ((GeoPoint) lastKnown.getValue()).getLongitude(), location.getLatitude(), location.getLongitude());
        }
        float bearing;
        // Uses the device bearing first. Otherwise it computes a bearing between the two points
        // once they are at least 2 m apart. Failing both, it keeps the previous bearing so small
        // jitter does not swing the heading. A computed 0 also keeps the previous bearing.
        if (location.hasBearing() && location.getBearing() != 0.0f) {
            bearing = location.getBearing();
        } else if (distance >= 2.0d) {
            bearing = GpsFilter.INSTANCE.calculateBearing(((GeoPoint) lastKnown.getValue()).getLatitude(), ((GeoPoint) lastKnown.getValue()).getLongitude(), location.getLatitude(), location.getLongitude());
            if (bearing == 0.0f) {
                bearing = ((GeoPoint) lastKnown.getValue()).getBearing();
            }
        } else {
            bearing = ((GeoPoint) lastKnown.getValue()).getBearing();
        }
        // isMock exists from API 31 onward; earlier versions use the older isFromMockProvider.
        boolean isMockLocation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? location.isMock() : location.isFromMockProvider();
        // Altitude is null when the fix has none. Speed is passed in m/s, not the km/h used for
        // throttling above.
        GeoPoint point = new GeoPoint(location.getLatitude(), location.getLongitude(), location.getTime(), location.getAccuracy(), location.getSpeed(), location.hasAltitude() ? Double.valueOf(location.getAltitude()) : null, bearing, isMockLocation);
        this.onLocationUpdate.invoke(point, Boolean.FALSE);
    }

    @Override
    public final void onProviderDisabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
    }

    @Override
    public final void onProviderEnabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
