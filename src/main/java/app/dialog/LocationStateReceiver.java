/*
 * Keeps a Compose state in step with broadcasts: each one makes the receiver query the
 * LocationManager again and store a Boolean, so composables that read the state recompose with the
 * new value.
 */
package app.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import androidx.compose.runtime.MutableState;

public final class LocationStateReceiver extends BroadcastReceiver {
    public final LocationManager locationManager;
    public final MutableState gpsEnabledState;

    public LocationStateReceiver(LocationManager locationManager, MutableState gpsEnabledState) {
        this.locationManager = locationManager;
        this.gpsEnabledState = gpsEnabledState;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LocationManager locationManager = this.locationManager;
        // The result is true if either the GPS or the network provider is on, and false when the
        // manager is null. Context and intent are ignored, so any broadcast delivered here
        // triggers a fresh check.
        Boolean enabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || (locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        this.gpsEnabledState.setValue(enabled);
    }
}
