/*
 * Runs as the body of a Compose disposable effect that feeds real GPS fixes into shared trip
 * state. When location permission is held and simulation mode is off, it seeds currentLocation
 * from the newest cached fix. It then registers a GpsLocationListener with an update interval and
 * minimum distance chosen from the trip status, and returns a LocationUpdatesDisposable holding
 * the manager and listener. Otherwise it registers nothing and returns a fixed disposal result.
 * The interval and distance are computed once for each run of the effect.
 */
package app.trip;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;

import com.quanetro.app.core.model.TripStatus;
import com.quanetro.app.domain.location.GeoPoint;

import app.effects.DisposeAction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.lang.InfoDialogData;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

public final class LocationUpdatesEffect implements Function1 {

  public final Context context;

  public final SharedPreferences preferences;

  public final MutableState hasLocationPermission;

  public final MutableState isSimulationMode;

  /**
   * Passed through to the listener unchanged; this class never calls it itself.
   */
  public final Function2 processLocationUpdate;

  public final MutableState tripStatus;

  public final MutableState isWaitingActive;

  public final MutableState lastStationaryGpsTime;

  public final MutableState currentLocation;

  public LocationUpdatesEffect(Context context, SharedPreferences preferences, MutableState hasLocationPermission, MutableState isSimulationMode, Function2 processLocationUpdate, MutableState tripStatus, MutableState isWaitingActive, MutableState lastStationaryGpsTime, MutableState currentLocation) {
    this.context = context;
    this.preferences = preferences;
    this.hasLocationPermission = hasLocationPermission;
    this.isSimulationMode = isSimulationMode;
    this.processLocationUpdate = processLocationUpdate;
    this.tripStatus = tripStatus;
    this.isWaitingActive = isWaitingActive;
    this.lastStationaryGpsTime = lastStationaryGpsTime;
    this.currentLocation = currentLocation;
  }

  /**
   * Receives the DisposableEffectScope. The Intrinsics checks throw if any captured holder or the
   * scope is null, before any system service is touched.
   */
  @Override // Function1
  public final Object invoke(Object value) {
    LocationUpdatesDisposable locationDisposable;
    LocationManager locationManager;
    Location lastKnownLocation;
    DisposableEffectScope effectScope = (DisposableEffectScope) value;
    Context context = this.context;
    Intrinsics.checkNotNullParameter(context, "$context");
    MutableState hasLocationPermission = this.hasLocationPermission;
    Intrinsics.checkNotNullParameter(hasLocationPermission, "$hasLocationPermission$delegate");
    MutableState isSimulationMode = this.isSimulationMode;
    Intrinsics.checkNotNullParameter(isSimulationMode, "$isSimulationMode$delegate");
    Function2 processLocationUpdate = this.processLocationUpdate;
    Intrinsics.checkNotNullParameter(processLocationUpdate, "$processLocationUpdate");
    MutableState tripStatus = this.tripStatus;
    Intrinsics.checkNotNullParameter(tripStatus, "$tripStatus$delegate");
    MutableState isWaitingActive = this.isWaitingActive;
    Intrinsics.checkNotNullParameter(isWaitingActive, "$isWaitingActive$delegate");
    MutableState lastStationaryGpsTime = this.lastStationaryGpsTime;
    Intrinsics.checkNotNullParameter(lastStationaryGpsTime, "$lastStationaryGpsTime$delegate");
    MutableState currentLocation = this.currentLocation;
    Intrinsics.checkNotNullParameter(currentLocation, "$currentLocation$delegate");
    Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");
    // Both conditions must hold. With permission missing or simulation mode on, no location
    // manager work happens at all.
    if (((Boolean) hasLocationPermission.getValue()).booleanValue() && !((Boolean) isSimulationMode.getValue()).booleanValue()) {
      // A service of another type, or none, leaves the manager null. Each later use is guarded, so
      // the listener is still built and the disposable still returned, with no updates requested.
      Object systemService = context.getSystemService("location");
      Location networkLocation = null;
      if (systemService instanceof LocationManager) {
        locationManager = (LocationManager) systemService;
      } else {
        locationManager = null;
      }
      SharedPreferences preferences = this.preferences;
      GpsLocationListener locationListener = new GpsLocationListener(preferences, processLocationUpdate, isSimulationMode, tripStatus, isWaitingActive, lastStationaryGpsTime, currentLocation);
      try {
        if (locationManager != null) {
          // getLastKnownLocation throws SecurityException without permission. That jumps straight
          // to the catch, skipping the network lookup, the seeding and the registration alike.
          lastKnownLocation = locationManager.getLastKnownLocation("gps");
        } else {
          lastKnownLocation = null;
        }
        if (locationManager != null) {
          networkLocation = locationManager.getLastKnownLocation("network");
        }
        // The GPS fix wins, and the network fix is used only when GPS has none. For example, gps
        // null and network set seeds from network, while both null leaves currentLocation
        // untouched.
        if (lastKnownLocation == null) {
          lastKnownLocation = networkLocation;
        }
        if (lastKnownLocation != null) {
          // Missing altitude is stored as null, but missing bearing is stored as 0.0f.
          currentLocation.setValue(new GeoPoint(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), lastKnownLocation.getTime(), lastKnownLocation.getAccuracy(), lastKnownLocation.getSpeed(), lastKnownLocation.hasAltitude() ? Double.valueOf(lastKnownLocation.getAltitude()) : null, lastKnownLocation.hasBearing() ? lastKnownLocation.getBearing() : 0.0f, false));
        }
        // Battery saver counts as on when the preference was never written.
        boolean batterySaver = preferences.getBoolean("pref_dynamic_gps_battery_saver", true);
        // Update interval (ms) and minimum distance (m) depend on the trip state.
        InfoDialogData updateInterval = ((TripStatus) tripStatus.getValue()) == TripStatus.RUNNING && batterySaver && ((Boolean) isWaitingActive.getValue()).booleanValue() ? new InfoDialogData(3500L, Float.valueOf(2.5f)) : ((TripStatus) tripStatus.getValue()) == TripStatus.RUNNING ? new InfoDialogData(1000L, Float.valueOf(0.5f)) : ((TripStatus) tripStatus.getValue()) == TripStatus.PAUSED ? new InfoDialogData(2500L, Float.valueOf(2.0f)) : new InfoDialogData(4000L, Float.valueOf(3.0f));
        // The first matching row wins: RUNNING with saver and waiting gives 3500 ms and 2.5 m,
        // RUNNING otherwise gives 1000 ms and 0.5 m, PAUSED gives 2500 ms and 2.0 m, and any other
        // status gives 4000 ms and 3.0 m. For example, RUNNING with waiting active but saver off
        // falls to the 1000 ms row.
        long minTime = ((Number) updateInterval.first).longValue();
        float minDistance = ((Number) updateInterval.second).floatValue();
        if (locationManager != null) {
          // Only the GPS provider is registered; the network provider is read just for the initial
          // seed.
          locationManager.requestLocationUpdates("gps", minTime, minDistance, locationListener);
        }
      } catch (SecurityException ignored) {
      }
      // Built whether or not registration succeeded, so disposal must cope with a null manager and
      // a listener that was never registered.
      locationDisposable = new LocationUpdatesDisposable(locationManager, locationListener, preferences, currentLocation);
    } else {
      // Early return without creating a listener or touching the location manager.
      return new DisposeAction(3);
    }
    return locationDisposable;
  }
}
