/*
 * Gathers six small callbacks that wire platform services to Compose state; the kind decides how
 * the three untyped captured values are cast. Kinds 0, 2 and 4 run as DisposableEffect bodies that
 * register a network callback, a location-provider broadcast receiver or a lifecycle observer,
 * then return a DisposableResult holding what they registered. Kind 1 and the default kind take a
 * Boolean toggle, store it in state and preferences, then act on the GPS simulator or the screen
 * brightness. Kind 3 builds a SurfaceView whose holder gets a CameraSurfaceCallback.
 */
package app.trip;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.view.SurfaceView;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;

import app.dialog.CameraSurfaceCallback;
import app.dialog.LocationStateReceiver;
import app.common.AppFlags;
import app.effect.DisposableResult;
import app.geo.ScreenBrightnessTask;
import kotlin.jvm.internal.Intrinsics;
import app.observer.BatteryOptimizationObserver;

import com.quanetro.app.data.local.AppDatabase;
import com.quanetro.app.domain.location.GeoPoint;
import com.quanetro.app.domain.location.GpsSimulator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class MultiEffectCallback implements Function1 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * General constructor: the arguments land in primary, secondary and tertiary in the order
     * given.
     */
    public MultiEffectCallback(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * The argument order differs from the other constructor: the first argument becomes secondary
     * and the Context becomes primary. Kind 4 and the default kind read them this way, with
     * secondary as a LifecycleOwner or SharedPreferences and primary as the Context.
     */
    public MultiEffectCallback(Object secondary, Context primary, MutableState tertiary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        // activity stays null unless the default kind finds an Activity context.
        Activity activity = null;
        // The meaning of the three captured values depends on the kind
        switch (this.kind) {
            case 0:
                Context networkContext = (Context) this.primary;
                CoroutineScope coroutineScope = (CoroutineScope) this.secondary;
                AppDatabase appDatabase = (AppDatabase) this.tertiary;
                DisposableEffectScope networkEffectScope = (DisposableEffectScope) arg;
                Intrinsics.checkNotNullParameter(networkContext, "$context");
                Intrinsics.checkNotNullParameter(coroutineScope, "$scope");
                Intrinsics.checkNotNullParameter(appDatabase, "$database");
                Intrinsics.checkNotNullParameter(networkEffectScope, "$this$DisposableEffect");
                Object systemService = networkContext.getSystemService("connectivity");
                // If the service is missing or is not a ConnectivityManager, the manager is null;
                // the callback is still built and returned, but nothing is registered.
                ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
                NetworkAvailabilityCallback networkAvailabilityCallback = new NetworkAvailabilityCallback(coroutineScope, networkContext, appDatabase);
                // Only networks that offer internet access reach the callback.
                NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
                if (connectivityManager != null) {
                    try {
                        connectivityManager.registerNetworkCallback(request, networkAvailabilityCallback);
                    } catch (Exception ignored) {
                        // Registration failures are ignored
                    }
                }
                // The result gets kind 11 with the manager, which may be null, and the callback,
                // whether or not registration succeeded.
                return new DisposableResult(11, connectivityManager, networkAvailabilityCallback);
            case 1:
                SharedPreferences simulationPreferences = (SharedPreferences) this.primary;
                MutableState simulationModeState = (MutableState) this.secondary;
                MutableState currentLocationState = (MutableState) this.tertiary;
                Boolean simulationMode = (Boolean) arg;
                // Unboxing here throws on a null argument, before any state or preference is
                // written.
                boolean simulationEnabled = simulationMode;
                Intrinsics.checkNotNullParameter(simulationModeState, "$isSimulationMode$delegate");
                Intrinsics.checkNotNullParameter(currentLocationState, "$currentLocation$delegate");
                simulationModeState.setValue(simulationMode);
                // State is set before the preference is written; apply() updates the in-memory
                // preferences at once and writes to disk in the background.
                simulationPreferences.edit().putBoolean("pref_simulation_mode", simulationEnabled).apply();
                GpsSimulator gpsSimulator = GpsSimulator.INSTANCE;
                if (simulationEnabled) {
                    // Enabling moves the location to the first entry of getYANGON_STREET_FALLBACK,
                    // which must not be empty or get(0) throws. Disabling stops the simulator and
                    // leaves the last location in place.
                    currentLocationState.setValue((GeoPoint) gpsSimulator.getYANGON_STREET_FALLBACK().get(0));
                } else {
                    gpsSimulator.stopSimulation();
                }
                return unit;
            case 2:
                Context currentContext = (Context) this.primary;
                // locationManager is not null-checked and is passed to the receiver as it is.
                LocationManager locationManager = (LocationManager) this.secondary;
                MutableState gpsProviderState = (MutableState) this.tertiary;
                DisposableEffectScope gpsEffectScope = (DisposableEffectScope) arg;
                Intrinsics.checkNotNullParameter(currentContext, "$currentContext");
                Intrinsics.checkNotNullParameter(gpsProviderState, "$isGpsProviderEnabled$delegate");
                Intrinsics.checkNotNullParameter(gpsEffectScope, "$this$DisposableEffect");
                LocationStateReceiver locationStateReceiver = new LocationStateReceiver(locationManager, gpsProviderState);
                // The receiver is triggered by the PROVIDERS_CHANGED broadcast, which the system
                // sends when location providers are switched on or off; result kind 12 keeps the
                // context and receiver together.
                currentContext.registerReceiver(locationStateReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
                return new DisposableResult(12, currentContext, locationStateReceiver);
            case 3:
                Function1 onScanned = (Function1) this.primary;
                MutableState scannedState = (MutableState) this.secondary;
                MutableState cameraState = (MutableState) this.tertiary;
                Context viewContext = (Context) arg;
                Intrinsics.checkNotNullParameter(onScanned, "$onScanned");
                Intrinsics.checkNotNullParameter(scannedState, "$isScanned$delegate");
                Intrinsics.checkNotNullParameter(cameraState, "$camera$delegate");
                Intrinsics.checkNotNullParameter(viewContext, "ctx");
                SurfaceView surfaceView = new SurfaceView(viewContext);
                // The callback is added before the view is returned, so it receives the surface
                // events from the first creation; a new SurfaceView is built on each call with the
                // given context.
                surfaceView.getHolder().addCallback(new CameraSurfaceCallback(onScanned, scannedState, cameraState));
                return surfaceView;
            case 4:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.secondary;
                Context batteryContext = (Context) this.primary;
                MutableState batteryOptimizationState = (MutableState) this.tertiary;
                DisposableEffectScope lifecycleEffectScope = (DisposableEffectScope) arg;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
                Intrinsics.checkNotNullParameter(batteryContext, "$context");
                Intrinsics.checkNotNullParameter(batteryOptimizationState, "$isBatteryOptimizationIgnored$delegate");
                Intrinsics.checkNotNullParameter(lifecycleEffectScope, "$this$DisposableEffect");
                BatteryOptimizationObserver batteryOptimizationObserver = new BatteryOptimizationObserver(1, batteryContext, batteryOptimizationState);
                lifecycleOwner.getLifecycle().addObserver(batteryOptimizationObserver);
                // Result kind 13 pairs the lifecycle owner with the observer added to its
                // lifecycle.
                return new DisposableResult(13, lifecycleOwner, batteryOptimizationObserver);
            default:
                SharedPreferences dimmingPreferences = (SharedPreferences) this.secondary;
                Context dimmingContext = (Context) this.primary;
                MutableState dimmingState = (MutableState) this.tertiary;
                Boolean autoDimming = (Boolean) arg;
                boolean autoDimmingEnabled = autoDimming;
                Intrinsics.checkNotNullParameter(dimmingContext, "$context");
                Intrinsics.checkNotNullParameter(dimmingState, "$isAutoScreenDimming$delegate");
                dimmingState.setValue(autoDimming);
                dimmingPreferences.edit().putBoolean("pref_auto_screen_dimming", autoDimmingEnabled).apply();
                // Only turning dimming off does more. If the context is an Activity and
                // AppFlags.screenDimmed is set, the flag is cleared first and ScreenBrightnessTask
                // kind 0 is posted to the UI thread, so a second toggle before the task runs does
                // not post again. Turning dimming on changes only the state and the preference.
                if (!autoDimmingEnabled) {
                    if (dimmingContext instanceof Activity) {
                        activity = (Activity) dimmingContext;
                    }
                    if (activity != null && AppFlags.screenDimmed) {
                        AppFlags.screenDimmed = false;
                        activity.runOnUiThread(new ScreenBrightnessTask(activity, 0));
                    }
                }
                return unit;
        }
    }
}
