/*
 * Cleanup returned from a Compose DisposableEffect. When the effect leaves composition, dispose
 * unregisters the location listener and saves the last known position to SharedPreferences under
 * last_lat, last_lng and last_bearing. Those keys must match wherever the position is read back.
 */
package app.trip;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import android.content.SharedPreferences;
import android.location.LocationManager;

import com.quanetro.app.domain.location.GeoPoint;

public final class LocationUpdatesDisposable implements DisposableEffectResult {
    public final LocationManager locationManager;
    public final GpsLocationListener listener;
    public final SharedPreferences prefs;
    public final MutableState lastKnownLocation;

    public LocationUpdatesDisposable(LocationManager locationManager, GpsLocationListener listener, SharedPreferences prefs, MutableState lastKnownLocation) {
        this.locationManager = locationManager;
        this.listener = listener;
        this.prefs = prefs;
        this.lastKnownLocation = lastKnownLocation;
    }

    // Stops location updates and persists the last known position for the next start.
    @Override
    public final void dispose() {
        try {
            LocationManager locationManager = this.locationManager;
            // A null manager skips unregistering, but the position is still saved.
            if (locationManager != null) {
                locationManager.removeUpdates(this.listener);
            }
            MutableState lastKnownLocation = this.lastKnownLocation;
            // A latitude of 0 means there is no fix yet, so the stored position is not overwritten
            // with zeros.
            if (((GeoPoint) lastKnownLocation.getValue()).getLatitude() != 0.0d) {
                // Values are narrowed to float, so coordinates lose precision beyond about seven
                // significant digits. apply writes in the background.
                this.prefs.edit().putFloat("last_lat", (float) ((GeoPoint) lastKnownLocation.getValue()).getLatitude()).putFloat("last_lng", (float) ((GeoPoint) lastKnownLocation.getValue()).getLongitude()).putFloat("last_bearing", ((GeoPoint) lastKnownLocation.getValue()).getBearing()).apply();
            }
        } catch (SecurityException unused) {
        }
    }
}
