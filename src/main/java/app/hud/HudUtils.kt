@file:JvmName("HudUtilsKt")
@file:JvmMultifileClass

package app.hud

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.dialog.DialogLambdas
import app.dialog.ExtraChargeLambda
import app.dialog.LocationPromptLambda
import app.navigation.Screen
import app.trip.FlagSetter
import app.trip.MapEffectCallbacks
import app.trip.TripScaffold
import app.trip.ElapsedTimerJob
import app.trip.FareTickerLoop
import app.trip.GpsSpeedWatcher
import app.trip.LocationPermissionRequest
import app.trip.LicenseRevokeCheck
import app.trip.LicenseSyncOnce
import app.trip.LocationUpdatesEffect
import app.trip.MovementAlertHandler
import app.trip.MultiEffectCallback
import app.trip.PeriodicLicenseSync
import app.trip.RoutePointSync
import app.trip.ScreenDimmingLoop
import app.trip.SettingsChangeCallback
import app.trip.StateUpdaterLambda
import app.trip.TripStateSync
import app.trip.WaitingAlertCheck
import app.trip.durationTimerJob
import app.trip.pauseTimerJob
import com.quanetro.app.MainActivity
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.core.model.ZoneType
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.domain.fare.FareCalculator
import com.quanetro.app.domain.fare.FareConfigSnapshot
import com.quanetro.app.domain.license.DeviceLicenseManager
import com.quanetro.app.domain.location.GeoPoint
import com.quanetro.app.domain.map.MapManager
import com.quanetro.app.domain.meter.ExtraChargeManager
import kotlinx.coroutines.CoroutineScope

/** The tracking service's own minimum fare (its EXTRA_MINIMUM_FARE default), so both agree. */
private const val MINIMUM_FARE = 2000L

/**
 * The app's root screen: the state of the trip in progress, of the location and of the licence,
 * the database flows they follow and the effects that keep them current, and the app's frame on
 * top: the bottom bar and the NavHost of the meter, the trip list, the receipt and the settings.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TripScreen(activity: MainActivity, database: AppDatabase) {
    val context: Context = activity
    val prefs = remember { context.getSharedPreferences("taxi_settings_prefs", Context.MODE_PRIVATE) }
    val scope = rememberCoroutineScope()
    val navController = rememberNavController()
    val deviceId = remember { DeviceLicenseManager.getDeviceId(context) }
    val locationManager = remember { context.getSystemService(Context.LOCATION_SERVICE) as LocationManager }
    val lifecycleOwner = LocalLifecycleOwner.current

    // The trip in progress.
    val tripStatus = remember { mutableStateOf(TripStatus.IDLE) }
    val activeTripId = remember { mutableStateOf<String?>(null) }
    val totalDistanceMeters = remember { mutableStateOf(0.0) }
    val durationSeconds = remember { mutableStateOf(0L) }
    val pauseSeconds = remember { mutableStateOf(0L) }
    val waitingSeconds = remember { mutableStateOf(0L) }
    val isWaitingActive = remember { mutableStateOf(false) }
    val selectedExtraChargeIds = remember { mutableStateOf<Set<String>>(emptySet()) }
    val restoredExtraCharges = remember { mutableStateOf(0L) }
    val startTripBatteryLevel = remember { mutableStateOf<Int?>(null) }
    val startedAtMillis = remember { System.currentTimeMillis() }
    val currentZone = remember { mutableStateOf(ZoneType.CITY) }
    val routePoints = remember { mutableStateListOf<GeoPoint>() }

    // Where the car is. The last position is kept across starts; without one the meter starts in
    // central Yangon with an accuracy that reads as "no fix yet".
    val currentLocation = remember {
        mutableStateOf(
            if (prefs.contains("last_lat")) {
                GeoPoint(
                    prefs.getFloat("last_lat", 0f).toDouble(), prefs.getFloat("last_lng", 0f).toDouble(), 0L, 50f,
                    bearing = prefs.getFloat("last_bearing", 0f),
                )
            } else {
                GeoPoint(16.7744, 96.1587, 0L, 50f)
            }
        )
    }
    val hasLocationPermission = remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        )
    }
    val isSimulationMode = remember { mutableStateOf(prefs.getBoolean("pref_simulation_mode", false)) }
    val lastStationaryGpsTime = remember { mutableStateOf(0L) }
    val isGpsProviderEnabled = remember {
        mutableStateOf(
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        )
    }
    val showGpsDisabledDialog = remember { mutableStateOf(false) }

    // The rates the meter charges, as the driver set them.
    val activeBaseFare = remember { mutableStateOf(ExtraChargeManager.getBaseFare(context)) }
    val activePricePerKm = remember { mutableStateOf(ExtraChargeManager.getPricePerKm(context)) }
    val activeWaitingFeePerMinute = remember { mutableStateOf(ExtraChargeManager.getWaitingFeePerMinute(context)) }
    val fareConfig = FareConfigSnapshot(
        baseFare = activeBaseFare.value,
        pricePerKm = activePricePerKm.value,
        minimumFare = MINIMUM_FARE,
        waitingFeePerMinute = activeWaitingFeePerMinute.value,
    )
    // Read again on every composition: the fare sheet and a fleet QR change the list during a trip.
    val extraCharges = ExtraChargeManager.getExtraCharges(context)
    val extrasTotal = extraCharges.filter { it.id in selectedExtraChargeIds.value }.sumOf { it.amount } + restoredExtraCharges.value
    val extrasState = remember { mutableStateOf(0L) }
    SideEffect { extrasState.value = extrasTotal }
    val calculation = FareCalculator.calculate(
        totalDistanceMeters.value,
        fareConfig,
        currentZone.value,
        waitingSeconds.value,
        extrasTotal,
    )

    // Alerts, dialogs, screen and power.
    val activeMovementAlert = remember { mutableStateOf<String?>(null) }
    val lastAlertTimestamp = remember { mutableStateOf(0L) }
    val showLicenseDialog = remember { mutableStateOf(false) }
    val isExtraChargeSheetVisible = remember { mutableStateOf(false) }
    val currentLanguage = remember { mutableStateOf(prefs.getString("pref_language", "UNICODE") ?: "UNICODE") }
    val useZawgyi = currentLanguage.value == "ZAWGYI"
    val dimmingIdleSeconds = remember { mutableStateOf(0L) }
    val isBatteryOptimizationIgnored = remember { mutableStateOf(false) }

    // The database.
    val activeTrip by database.tripDao().observeActiveTrip().collectAsState(initial = null)
    val allTrips = database.tripDao().getAllTrips().collectAsState(initial = emptyList())
    val currentUser = database.userDao().observeCurrentUser().collectAsState(initial = null)
    val latestLicense = database.userDao().observeLatestLicense().collectAsState(initial = null)
    // Evaluated with the context, so the app's signature and clock checks run with it.
    val licenseState = remember(latestLicense.value, currentUser.value) {
        DeviceLicenseManager.evaluateLicense(latestLicense.value, currentUser.value, deviceId, context = context)
    }

    // Location: every fix goes through the movement filter into the trip.
    val processLocationUpdate = remember {
        MovementAlertHandler(
            prefs, context, routePoints, currentLocation, tripStatus,
            activeMovementAlert, lastAlertTimestamp, isWaitingActive, activeTripId, totalDistanceMeters, scope, database,
        )
    }
    val toggleSimulation = remember { MultiEffectCallback(prefs, isSimulationMode, currentLocation, 1) }
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        StateUpdaterLambda(hasLocationPermission, 0) as (Map<String, Boolean>) -> Unit,
    )

    DisposableEffect(Unit) { SettingsChangeCallback(prefs, currentLanguage, 0).invoke(this) as DisposableEffectResult }
    DisposableEffect(hasLocationPermission.value, isSimulationMode.value, tripStatus.value, isWaitingActive.value) {
        LocationUpdatesEffect(
            context, prefs, hasLocationPermission, isSimulationMode, processLocationUpdate, tripStatus, isWaitingActive,
            lastStationaryGpsTime, currentLocation,
        ).invoke(this) as DisposableEffectResult
    }
    DisposableEffect(Unit) { MultiEffectCallback(context, scope, database, 0).invoke(this) as DisposableEffectResult }
    DisposableEffect(Unit) { MultiEffectCallback(context, locationManager, isGpsProviderEnabled, 2).invoke(this) as DisposableEffectResult }
    DisposableEffect(lifecycleOwner) {
        MultiEffectCallback(context, lifecycleOwner, isBatteryOptimizationIgnored, 4).invoke(this) as DisposableEffectResult
    }
    LaunchedEffect(Unit, block = LocationPermissionRequest(permissionLauncher, hasLocationPermission, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(currentLocation.value, block = GpsSpeedWatcher(activity, currentLocation, dimmingIdleSeconds, null) as suspend CoroutineScope.() -> Unit)
    // Auto-dim; nothing on the meter holds the dimming back, so its flag stays clear.
    LaunchedEffect(Unit) { ScreenDimmingLoop(prefs, activity, dimmingIdleSeconds, currentLocation, mutableStateOf(false), tripStatus) }
    LaunchedEffect(isGpsProviderEnabled.value) {
        if (!isGpsProviderEnabled.value) showGpsDisabledDialog.value = true
    }

    // The licence: its state asked of the server at start, every 20 s and (MultiEffectCallback 0)
    // when the network returns; a revoked licence pauses a running trip and opens the dialog.
    LaunchedEffect(Unit) { LicenseSyncOnce(context, database) }
    LaunchedEffect(Unit) { PeriodicLicenseSync(this, context, database) }
    LaunchedEffect(licenseState, tripStatus.value) {
        LicenseRevokeCheck(licenseState, context, latestLicense, currentUser, tripStatus, showLicenseDialog, null).invoke(this, null)
    }

    // The meter's clocks and the fare saved as the trip goes.
    LaunchedEffect(tripStatus.value, activeTripId.value, fareConfig) {
        FareTickerLoop(
            fareConfig, startedAtMillis, context, tripStatus, activeTripId, totalDistanceMeters, currentZone, extrasState,
            database, waitingSeconds, pauseSeconds, isExtraChargeSheetVisible, durationSeconds,
        )
    }
    LaunchedEffect(tripStatus.value) { pauseTimerJob(tripStatus, pauseSeconds) }
    LaunchedEffect(tripStatus.value) { durationTimerJob(tripStatus, durationSeconds) }
    LaunchedEffect(isWaitingActive.value) { ElapsedTimerJob(isWaitingActive, waitingSeconds) }
    LaunchedEffect(waitingSeconds.value) { WaitingAlertCheck(prefs.getBoolean("pref_audio_chimes", true), isWaitingActive, waitingSeconds) }

    // A trip left running or paused when the app closed comes back into the idle meter, once per
    // trip: the flow emits again on every save of the trip in progress.
    LaunchedEffect(activeTrip?.tripId) {
        val trip = activeTrip ?: return@LaunchedEffect
        if (tripStatus.value != TripStatus.IDLE) return@LaunchedEffect
        TripStateSync(
            trip, ExtraChargeManager.getSelectedExtraCharges(context, trip.tripId), activeTripId, tripStatus, totalDistanceMeters,
            durationSeconds, pauseSeconds, waitingSeconds, currentZone, restoredExtraCharges, selectedExtraChargeIds, null,
        ).invoke(this, null)
        val points = database.reportDao().getPointsForTrip(trip.tripId).map {
            GeoPoint(it.latitude, it.longitude, it.timestamp, it.accuracy, it.speed, it.altitude)
        }
        if (points.isNotEmpty()) RoutePointSync(routePoints, points, currentLocation, null).invoke(this, null)
    }

    // The offline map's state for the settings screen: whether it is stored, checked once at start,
    // and the download's progress.
    val completedTrips by database.tripDao().getCompletedTrips().collectAsState(initial = emptyList())
    val isMapDownloaded = remember { mutableStateOf(false) }
    val isDownloadingMap = remember { mutableStateOf(false) }
    val downloadProgress = remember { mutableFloatStateOf(0f) }
    val downloadStatusText = remember { mutableStateOf("") }
    LaunchedEffect(Unit) { if (MapManager.isMapDownloaded(context, database)) FlagSetter(isMapDownloaded, null).invoke(this, null) }
    DisposableEffect(activity) { MapEffectCallbacks(0, activity).invoke(this) as DisposableEffectResult }

    // The frame: the bottom bar over the four routes, each handed the states above.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    TripScaffold(
        true, Screen.tabs, currentRoute, useZawgyi, navController, licenseState, prefs, isSimulationMode, currentLocation, scope,
        isDownloadingMap, downloadProgress, downloadStatusText, activity, database, isMapDownloaded, calculation, startedAtMillis,
        routePoints, context, fareConfig, activeTripId, totalDistanceMeters, durationSeconds, pauseSeconds, waitingSeconds,
        isWaitingActive, selectedExtraChargeIds, restoredExtraCharges, startTripBatteryLevel, tripStatus, activeBaseFare,
        activePricePerKm, processLocationUpdate, activeWaitingFeePerMinute, activeMovementAlert, showLicenseDialog, allTrips,
        completedTrips, hasLocationPermission, permissionLauncher, currentUser, lastAlertTimestamp, deviceId, latestLicense,
    ).invoke(currentComposer, 0)

    if (showGpsDisabledDialog.value) {
        AlertDialog(
            onDismissRequest = { showGpsDisabledDialog.value = false },
            confirmButton = { LocationPromptLambda(context, showGpsDisabledDialog, 0).invoke(currentComposer, 0) },
            dismissButton = { ExtraChargeLambda(showGpsDisabledDialog, 1).invoke(currentComposer, 0) },
            title = { DialogLambdas.gpsDialogTitle.invoke(currentComposer, 0) },
            text = { DialogLambdas.gpsDialogText.invoke(currentComposer, 0) },
        )
    }
}
