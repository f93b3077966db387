/*
 * A graph-building callback passed to a Compose NavHost. When invoked with the NavGraphBuilder
 * receiver, it registers four destinations: the trip, trip list, trip detail and settings routes.
 * Each is a ComposableLambdaImpl wrapping its own content object, handed to app.trip.ui.E_2.V
 * together with the route string. The constructor only stores the host's state holders, callbacks
 * and services; invoke copies them into locals and gives each screen the subset it uses. Because
 * screens receive the same MutableState objects, a change made on one screen, such as to
 * tripStatus or activeTripId, is seen by every other screen holding that state.
 */
package app.trip;

import android.content.Context;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavGraphBuilder;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.SettingsRoute;
import app.navigation.TripDetailRoute;
import app.navigation.TripListRoute;
import app.navigation.TripRoute;

import com.quanetro.app.data.local.AppDatabase;
import com.quanetro.app.domain.fare.FareCalculationResult;
import com.quanetro.app.domain.fare.FareConfigSnapshot;
import com.quanetro.app.domain.license.LicenseState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class TripNavHostBuilder implements Function1 {
    /**
     * Passed to both the trip screen and the trip list.
     */
    public final FareCalculationResult calculation;
    public final Context context;
    public final CoroutineScope scope;
    public final androidx.activity.ComponentActivity activity;
    public final FareConfigSnapshot fareConfig;
    /**
     * isSimulationMode and toggleSimulation both go to the trip and settings screens.
     */
    public final MutableState isSimulationMode;
    /**
     * activeTripId, tripStatus and the four counters below go to both the trip and trip list
     * screens, so the two read the same live trip state.
     */
    public final MutableState activeTripId;
    public final MutableState totalDistanceMeters;
    public final MutableState durationSeconds;
    public final MutableState pauseSeconds;
    public final MutableState waitingSeconds;
    public final MutableState isWaitingActive;
    public final MutableState selectedExtraChargeIds;
    public final MutableState restoredExtraCharges;
    /**
     * currentLocation goes to the trip and settings screens.
     */
    public final MutableState currentLocation;
    public final MutableState startTripBatteryLevel;
    /**
     * The database is passed to all four screens.
     */
    public final AppDatabase database;
    public final MutableState tripStatus;
    public final MutableState activeBaseFare;
    public final MutableState activePricePerKm;
    public final Function2 processLocationUpdate;
    public final MutableState activeWaitingFeePerMinute;
    /**
     * activeMovementAlert and showLicenseDialog both go to the trip and settings screens.
     */
    public final MutableState activeMovementAlert;
    public final MutableState showLicenseDialog;
    /**
     * navController goes to the trip, trip list and detail screens, but not to settings.
     */
    public final androidx.navigation.NavHostController navController;
    public final boolean useZawgyi;
    /**
     * allTrips is read only by the trip list, while completedTrips goes only to the settings
     * screen.
     */
    public final State allTrips;
    public final List completedTrips;
    public final Function0 handleDownloadMap;
    /**
     * The location permission state and launcher, the map download fields, currentUser and
     * lastAlertTimestamp go only to the settings screen.
     */
    public final MutableState hasLocationPermission;
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher;
    public final MutableState isMapDownloaded;
    public final MutableState isDownloadingMap;
    public final MutableFloatState downloadProgress;
    public final MutableState downloadStatusText;
    public final State currentUser;
    public final MutableState lastAlertTimestamp;
    /**
     * startedAtMillis and routePoints go only to the trip screen; licenseState goes to the trip
     * and settings screens.
     */
    public final long startedAtMillis;
    public final androidx.compose.runtime.snapshots.SnapshotStateList routePoints;
    public final LicenseState licenseState;
    public final Function1 toggleSimulation;

    /**
     * Arguments are positional and many share the type MutableState, so swapping two of them still
     * compiles and silently wires the wrong state into a screen. toggleSimulation arrives as
     * MultiEffectCallback and handleDownloadMap as MapDownloadHandler. They are stored as Function1
     * and Function0, so those types must implement these interfaces.
     */
    public TripNavHostBuilder(FareCalculationResult calculation, long startedAtMillis, androidx.compose.runtime.snapshots.SnapshotStateList routePoints, LicenseState licenseState, MultiEffectCallback toggleSimulation, Context context, CoroutineScope scope, androidx.activity.ComponentActivity activity, FareConfigSnapshot fareConfig, MutableState isSimulationMode, MutableState activeTripId, MutableState totalDistanceMeters, MutableState durationSeconds, MutableState pauseSeconds, MutableState waitingSeconds, MutableState isWaitingActive, MutableState selectedExtraChargeIds, MutableState restoredExtraCharges, MutableState currentLocation, MutableState startTripBatteryLevel, AppDatabase database, MutableState tripStatus, MutableState activeBaseFare, MutableState activePricePerKm, Function2 processLocationUpdate, MutableState activeWaitingFeePerMinute, MutableState activeMovementAlert, MutableState showLicenseDialog, androidx.navigation.NavHostController navController, boolean useZawgyi, State allTrips, List completedTrips, MapDownloadHandler handleDownloadMap, MutableState hasLocationPermission, androidx.activity.result.ActivityResultLauncher permissionLauncher, MutableState isMapDownloaded, MutableState isDownloadingMap, MutableFloatState downloadProgress, MutableState downloadStatusText, State currentUser, MutableState lastAlertTimestamp) {
        this.calculation = calculation;
        this.startedAtMillis = startedAtMillis;
        this.routePoints = routePoints;
        this.licenseState = licenseState;
        this.toggleSimulation = toggleSimulation;
        this.context = context;
        this.scope = scope;
        this.activity = activity;
        this.fareConfig = fareConfig;
        this.isSimulationMode = isSimulationMode;
        this.activeTripId = activeTripId;
        this.totalDistanceMeters = totalDistanceMeters;
        this.durationSeconds = durationSeconds;
        this.pauseSeconds = pauseSeconds;
        this.waitingSeconds = waitingSeconds;
        this.isWaitingActive = isWaitingActive;
        this.selectedExtraChargeIds = selectedExtraChargeIds;
        this.restoredExtraCharges = restoredExtraCharges;
        this.currentLocation = currentLocation;
        this.startTripBatteryLevel = startTripBatteryLevel;
        this.database = database;
        this.tripStatus = tripStatus;
        this.activeBaseFare = activeBaseFare;
        this.activePricePerKm = activePricePerKm;
        this.processLocationUpdate = processLocationUpdate;
        this.activeWaitingFeePerMinute = activeWaitingFeePerMinute;
        this.activeMovementAlert = activeMovementAlert;
        this.showLicenseDialog = showLicenseDialog;
        this.navController = navController;
        this.useZawgyi = useZawgyi;
        this.allTrips = allTrips;
        this.completedTrips = completedTrips;
        this.handleDownloadMap = handleDownloadMap;
        this.hasLocationPermission = hasLocationPermission;
        this.permissionLauncher = permissionLauncher;
        this.isMapDownloaded = isMapDownloaded;
        this.isDownloadingMap = isDownloadingMap;
        this.downloadProgress = downloadProgress;
        this.downloadStatusText = downloadStatusText;
        this.currentUser = currentUser;
        this.lastAlertTimestamp = lastAlertTimestamp;
    }

    // Registers the app's screens on the NavHost graph.
    @Override
    public final Object invoke(Object obj) {
        // NavHost supplies a NavGraphBuilder; any other argument type throws ClassCastException
        // here.
        NavGraphBuilder graphBuilder = (NavGraphBuilder) obj;
        // MutableState and State references are shared, so later changes to them stay visible to
        // the screens. startedAtMillis, useZawgyi and the completedTrips list are fixed when
        // this builder is created, and new values need a new builder.
        final FareCalculationResult calculation = this.calculation;
        final long startedAtMillis = this.startedAtMillis;
        final androidx.compose.runtime.snapshots.SnapshotStateList routePoints = this.routePoints;
        final LicenseState licenseState = this.licenseState;
        final Function1 toggleSimulation = this.toggleSimulation;
        final Context context = this.context;
        final CoroutineScope scope = this.scope;
        final androidx.activity.ComponentActivity activity = this.activity;
        final FareConfigSnapshot fareConfig = this.fareConfig;
        final MutableState isSimulationMode = this.isSimulationMode;
        final MutableState activeTripId = this.activeTripId;
        final MutableState totalDistanceMeters = this.totalDistanceMeters;
        final MutableState durationSeconds = this.durationSeconds;
        final MutableState pauseSeconds = this.pauseSeconds;
        final MutableState waitingSeconds = this.waitingSeconds;
        final MutableState isWaitingActive = this.isWaitingActive;
        final MutableState selectedExtraChargeIds = this.selectedExtraChargeIds;
        final MutableState restoredExtraCharges = this.restoredExtraCharges;
        final MutableState currentLocation = this.currentLocation;
        final MutableState startTripBatteryLevel = this.startTripBatteryLevel;
        final AppDatabase database = this.database;
        final MutableState tripStatus = this.tripStatus;
        final MutableState activeBaseFare = this.activeBaseFare;
        final MutableState activePricePerKm = this.activePricePerKm;
        final Function2 processLocationUpdate = this.processLocationUpdate;
        final MutableState activeWaitingFeePerMinute = this.activeWaitingFeePerMinute;
        final MutableState activeMovementAlert = this.activeMovementAlert;
        final MutableState showLicenseDialog = this.showLicenseDialog;
        final androidx.navigation.NavHostController navController = this.navController;
        final boolean useZawgyi = this.useZawgyi;
        final State allTrips = this.allTrips;
        final List completedTrips = this.completedTrips;
        final Function0 handleDownloadMap = this.handleDownloadMap;
        final MutableState hasLocationPermission = this.hasLocationPermission;
        final androidx.activity.result.ActivityResultLauncher permissionLauncher = this.permissionLauncher;
        final MutableState isMapDownloaded = this.isMapDownloaded;
        final MutableState isDownloadingMap = this.isDownloadingMap;
        final MutableFloatState downloadProgress = this.downloadProgress;
        final MutableState downloadStatusText = this.downloadStatusText;
        final State currentUser = this.currentUser;
        final MutableState lastAlertTimestamp = this.lastAlertTimestamp;
        // The cast above lets null through, so a null receiver is caught here, after the copies
        // and before any route is registered.
        Intrinsics.checkNotNullParameter(graphBuilder, "$this$NavHost");
        // Routes come from the route singletons, so navigation calls must use the same route
        // values for these destinations to be found.
        String tripRoute = TripRoute.INSTANCE.route;
        // The trip screen receives the widest set: the live counters, the active fare rates, the
        // current location, processLocationUpdate and useZawgyi. No other screen gets the fare
        // rates or useZawgyi.
        ComposableLambda tripScreenLambda = new ComposableLambdaImpl(184382477, true, new TripScreenContent(calculation, startedAtMillis, routePoints, licenseState, toggleSimulation, context, scope, activity, fareConfig, isSimulationMode, activeTripId, totalDistanceMeters, durationSeconds, pauseSeconds, waitingSeconds, isWaitingActive, selectedExtraChargeIds, restoredExtraCharges, currentLocation, startTripBatteryLevel, database, tripStatus, activeBaseFare, activePricePerKm, processLocationUpdate, activeWaitingFeePerMinute, activeMovementAlert, showLicenseDialog, navController, useZawgyi));
        app.trip.ui.E_2.V(graphBuilder, tripRoute, tripScreenLambda);
        String tripListRoute = TripListRoute.INSTANCE.route;
        // The trip list gets calculation, allTrips and the live trip state, plus scope, database
        // and navController. Unlike the other three, its content is wrapped by
        // TripListDestination.of before it becomes the lambda body.
        app.trip.ui.E_2.V(graphBuilder, tripListRoute, new ComposableLambdaImpl(1865848758, true, TripListDestination.of(new TripListContent(calculation, allTrips, tripStatus, activeTripId, totalDistanceMeters, durationSeconds, pauseSeconds, waitingSeconds, navController, scope, database))));
        String tripDetailRoute = TripDetailRoute.INSTANCE.route;
        // The detail screen receives only database and navController, so none of the live trip
        // state or fare data reaches it.
        TripDetailScreen tripDetailScreen = new TripDetailScreen(database, navController);
        app.trip.ui.E_2.V(graphBuilder, tripDetailRoute, new ComposableLambdaImpl(-333282987, true, tripDetailScreen));
        // The settings route is rendered by MeterScreenContent.
        String meterRoute = SettingsRoute.INSTANCE.route;
        // The settings screen alone gets the download and permission state, currentUser,
        // completedTrips and lastAlertTimestamp. It shares licenseState, the simulation pair,
        // currentLocation, the license dialog flag, the movement alert, scope, database and
        // context with the trip screen.
        app.trip.ui.E_2.V(graphBuilder, meterRoute, new ComposableLambdaImpl(1762552564, true, new MeterScreenContent(licenseState, toggleSimulation, completedTrips, handleDownloadMap, isSimulationMode, hasLocationPermission, permissionLauncher, currentLocation, isMapDownloaded, isDownloadingMap, downloadProgress, downloadStatusText, showLicenseDialog, scope, currentUser, database, context, activeMovementAlert, lastAlertTimestamp)));
        // Returns Unit, as the Kotlin builder lambda type expects.
        return Unit.INSTANCE;
    }
}
