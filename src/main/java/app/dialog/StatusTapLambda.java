/*
 * One click handler with two behaviours, picked by which constructor built it. Variant 0 checks
 * location permission, whether the GPS or network provider is on and whether notifications are
 * enabled. It then shows a toast, raises a dialog flag, or zooms the MapView to the captured
 * location and rotates it by the fix's bearing. Variant 1 counts taps made within 2.5 s of each
 * other, shows how many remain, and after enough taps sets isDevModeUnlocked and stores
 * pref_dev_mode_unlocked. The Object and MutableState fields serve both variants and are cast back
 * by invoke.
 */
package app.dialog;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.widget.Toast;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.core.app.NotificationManagerCompat;


import app.geo.ZawgyiConverter;

import com.quanetro.app.domain.location.GeoPoint;

import org.osmdroid.views.MapView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class StatusTapLambda implements Function0 {
    // 0: centre the map on the current location, 1: developer mode tap counter
    public final int variant;
    public final Context context;
    /**
     * A SharedPreferences in variant 1 and the current GeoPoint in variant 0; invoke casts it
     * according to variant.
     */
    public final Object prefsOrLocation;
    /**
     * Variant 1: the last tap time as a Long. Variant 0: the GPS-disabled dialog flag.
     */
    public final MutableState tapTimeOrGpsDialog;
    /**
     * Variant 1: the tap count as an Integer. Variant 0: the notification-disabled dialog flag.
     */
    public final MutableState tapCountOrNotificationDialog;
    public final Object devModeOrMapView;
    /**
     * Variant 0 uses it to pick zoom 16 or 15; variant 1 passes it to ZawgyiConverter.convert.
     */
    public final boolean flag;

    public StatusTapLambda(Context context, SharedPreferences sharedPreferences, MutableState lastTapTimestamp, MutableState versionTapCount, MutableState isDevModeUnlocked, boolean flag) {
        this.variant = 1;
        this.context = context;
        this.prefsOrLocation = sharedPreferences;
        this.tapTimeOrGpsDialog = lastTapTimestamp;
        this.tapCountOrNotificationDialog = versionTapCount;
        this.devModeOrMapView = isDevModeUnlocked;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        MutableState tapCountOrNotificationDialog = this.tapCountOrNotificationDialog;
        boolean flag = this.flag;
        MutableState tapTimeOrGpsDialog = this.tapTimeOrGpsDialog;
        Context context = this.context;
        Object devModeOrMapView = this.devModeOrMapView;
        Object prefsOrLocation = this.prefsOrLocation;
        switch (variant) {
            case 0:
                GeoPoint geoPoint = (GeoPoint) prefsOrLocation;
                MapView mapView = (MapView) devModeOrMapView;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(geoPoint, "$currentLocation");
                Intrinsics.checkNotNullParameter(mapView, "$internalMapView");
                Intrinsics.checkNotNullParameter(tapTimeOrGpsDialog, "$showGpsDisabledDialog$delegate");
                Intrinsics.checkNotNullParameter(tapCountOrNotificationDialog, "$showNotificationDisabledDialog$delegate");
                Object systemService = context.getSystemService(Context.LOCATION_SERVICE);
                // A service that is not a LocationManager is treated as no service, which counts
                // as location off.
                LocationManager locationManager = systemService instanceof LocationManager ? (LocationManager) systemService : null;
                boolean locationEnabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        || locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                boolean hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == 0;
                boolean notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
                // Checks run in order. Missing permission shows a toast and nothing else. If
                // permission is granted but location is off, only the GPS dialog flag is set. The
                // map moves only when both checks pass.
                if (!hasPermission) {
                    Toast.makeText(context, "\u1010\u100a\u103a\u1014\u1031\u101b\u102c \u101b\u101a\u1030\u1001\u103d\u1004\u1037\u103a (Location Permission) \u1015\u102d\u1010\u103a\u1011\u102c\u1038\u1015\u102b\u101e\u100a\u103a", 1).show();
                } else if (!locationEnabled) {
                    tapTimeOrGpsDialog.setValue(Boolean.TRUE);
                } else {
                    // Disabled notifications raise their dialog flag but do not stop the map from
                    // moving.
                    if (!notificationsEnabled) {
                        tapCountOrNotificationDialog.setValue(Boolean.TRUE);
                    }
                    // still on the default location with poor accuracy, no fix yet, or a poor fix
                    if ((geoPoint.getLatitude() == 16.7744d && geoPoint.getLongitude() == 96.1587d && geoPoint.getAccuracy() >= 8.0f) || geoPoint.getLatitude() == 0.0d || geoPoint.getAccuracy() > 40.0f) {
                        // Shown, for example, for a fix with latitude 0.0 or accuracy 55.0f. This
                        // branch does not return, so the map is still zoomed and moved below.
                        Toast.makeText(context, "\u1002\u103c\u102d\u102f\u101f\u103a\u1010\u102f \u1010\u100a\u103a\u1014\u1031\u101b\u102c \u101b\u103e\u102c\u1016\u103d\u1031\u1014\u1031\u1006\u1032\u1016\u103c\u1005\u103a\u1015\u102b\u101e\u100a\u103a (\u1001\u100f\u1005\u1031\u102c\u1004\u1037\u103a\u1015\u1031\u1038\u1015\u102b)...", Toast.LENGTH_SHORT).show();
                    }
                    double zoom = flag ? 16.0d : 15.0d;
                    mapView.getController().setZoom(zoom);
                    mapView.getController().animateTo(new org.osmdroid.util.GeoPoint(geoPoint.getLatitude(), geoPoint.getLongitude()));
                    if (geoPoint.getBearing() != 0.0f) {
                        // Turns the heading into a map rotation in [0, 360). A bearing of 90 gives
                        // (360 - 90) % 360 = 270. A bearing of -90 gives -90 % 360 = -90, then 450
                        // % 360 = 90. A bearing of exactly 0 skips this and leaves the orientation
                        // unchanged.
                        float bearing = ((float) (360.0d - ((double) (geoPoint.getBearing() % 360.0f)))) % 360.0f;
                        mapView.setMapOrientation(bearing);
                    }
                }
                return unit;
            default:
                SharedPreferences sharedPreferences = (SharedPreferences) prefsOrLocation;
                MutableState isDevModeUnlocked = (MutableState) devModeOrMapView;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(tapTimeOrGpsDialog, "$lastTapTimestamp$delegate");
                Intrinsics.checkNotNullParameter(tapCountOrNotificationDialog, "$versionTapCount$delegate");
                Intrinsics.checkNotNullParameter(isDevModeUnlocked, "$isDevModeUnlocked$delegate");
                long currentTimeMillis = System.currentTimeMillis();
                // taps more than 2.5 s apart restart the count
                tapCountOrNotificationDialog.setValue(Integer.valueOf(currentTimeMillis - ((Number) tapTimeOrGpsDialog.getValue()).longValue() > 2500 ? 1 : ((Number) tapCountOrNotificationDialog.getValue()).intValue() + 1));
                // The timestamp is saved after the count is computed, so the window is measured
                // from the previous tap. With taps at 1000, 3000 and 6000 ms, the 2000 ms gap adds
                // one to the count and the 3000 ms gap resets it to 1.
                tapTimeOrGpsDialog.setValue(Long.valueOf(currentTimeMillis));
                String message;
                if (!((Boolean) isDevModeUnlocked.getValue()).booleanValue()) {
                    // A count of 2, 3 or 4 makes the toast show 3, 2 or 1 taps left. A count of 1
                    // leaves 4, which returns without a toast. A count of 5 or more unlocks.
                    int remaining = 5 - ((Number) tapCountOrNotificationDialog.getValue()).intValue();
                    if (remaining >= 1 && remaining < 4) {
                        message = ZawgyiConverter.convert("\u1005\u1019\u103a\u1038\u101e\u1015\u103a\u1019\u102f\u1012\u103a\u1016\u103d\u1004\u1037\u103a\u101b\u1014\u103a \u1014\u1031\u102c\u1000\u103a\u1011\u1015\u103a", flag) + " " + remaining + " " + ZawgyiConverter.convert("\u1000\u103c\u102d\u1019\u103a\u1014\u103e\u102d\u1015\u103a\u1015\u102b", flag);
                    } else {
                        if (remaining > 0) {
                            return unit;
                        }
                        isDevModeUnlocked.setValue(Boolean.TRUE);
                        // The unlock is written both to the in-memory state and, asynchronously
                        // through apply(), to the preferences.
                        sharedPreferences.edit().putBoolean("pref_dev_mode_unlocked", true).apply();
                        message = ZawgyiConverter.convert("\u1005\u1019\u103a\u1038\u101e\u1015\u103a\u1019\u102f\u1012\u103a (Developer Options) \u1000\u102d\u102f \u1016\u103d\u1004\u1037\u103a\u101c\u102d\u102f\u1000\u103a\u1015\u102b\u1015\u103c\u102e!", flag);
                    }
                } else {
                    // Once unlocked, every later tap only shows this toast, though the count is
                    // still updated above.
                    message = ZawgyiConverter.convert("\u1005\u1019\u103a\u1038\u101e\u1015\u103a\u1019\u102f\u1012\u103a\u1000\u102d\u102f \u1016\u103d\u1004\u1037\u103a\u1011\u102c\u1038\u1015\u103c\u102e\u1038\u1016\u103c\u1005\u103a\u1015\u102b\u101e\u100a\u103a", flag);
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                return unit;
        }
    }

    /**
     * Fills the variant-0 slots: currentLocation goes in prefsOrLocation and mapView in
     * devModeOrMapView.
     */
    public StatusTapLambda(Context context, GeoPoint currentLocation, boolean flag, MapView mapView, MutableState showGpsDisabledDialog, MutableState showNotificationDisabledDialog) {
        this.variant = 0;
        this.context = context;
        this.prefsOrLocation = currentLocation;
        this.flag = flag;
        this.devModeOrMapView = mapView;
        this.tapTimeOrGpsDialog = showGpsDisabledDialog;
        this.tapCountOrNotificationDialog = showNotificationDisabledDialog;
    }
}
