@file:JvmName("HudUtilsKt")
@file:JvmMultifileClass

package app.hud

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.quanetro.app.MainActivity
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.core.model.ZoneType
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.domain.fare.FareCalculator
import com.quanetro.app.domain.fare.FareConfigSnapshot
import com.quanetro.app.domain.license.DeviceLicenseManager
import com.quanetro.app.domain.location.GeoPoint
import com.quanetro.app.domain.meter.ExtraChargeManager

/** The tracking service's own minimum fare (its EXTRA_MINIMUM_FARE default), so both agree. */
private const val MINIMUM_FARE = 2000L

/**
 * The app's root screen: the state of the trip in progress, of the location and of the licence,
 * the database flows they follow and the effects that keep them current, and the meter on top.
 */
@Composable
fun TripScreen(activity: MainActivity, database: AppDatabase) {
    val context: Context = activity
    val prefs = remember { context.getSharedPreferences("taxi_settings_prefs", Context.MODE_PRIVATE) }
    val scope = rememberCoroutineScope()
    val deviceId = remember { DeviceLicenseManager.getDeviceId(context) }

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

    // Where the car is; the last position is kept across starts.
    val currentLocation = remember {
        mutableStateOf(
            GeoPoint(
                latitude = prefs.getFloat("last_lat", 16.8409f).toDouble(),
                longitude = prefs.getFloat("last_lng", 96.1735f).toDouble(),
                timestamp = System.currentTimeMillis(),
                accuracy = 0f,
                bearing = prefs.getFloat("last_bearing", 0f),
            )
        )
    }
    val isSimulationMode = remember { mutableStateOf(prefs.getBoolean("pref_simulation_mode", false)) }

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
    val extraCharges = remember { ExtraChargeManager.getExtraCharges(context) }
    val extrasTotal = extraCharges.filter { it.id in selectedExtraChargeIds.value }.sumOf { it.amount } + restoredExtraCharges.value
    val calculation = FareCalculator.calculate(
        totalDistanceMeters.value,
        fareConfig,
        currentZone.value,
        waitingSeconds.value,
        extrasTotal,
    )

    // Alerts and dialogs.
    val activeMovementAlert = remember { mutableStateOf<String?>(null) }
    val showLicenseDialog = remember { mutableStateOf(false) }
    val currentLanguage = remember { mutableStateOf(prefs.getString("pref_language", "UNICODE") ?: "UNICODE") }
    val useZawgyi = currentLanguage.value == "ZAWGYI"
    val downloadProgress = remember { mutableFloatStateOf(0f) }

    // The database.
    val activeTrip by database.tripDao().observeActiveTrip().collectAsState(initial = null)
    val currentUser = database.userDao().observeCurrentUser().collectAsState(initial = null)
    val latestLicense = database.userDao().observeLatestLicense().collectAsState(initial = null)
    // Evaluated with the context, so the app's signature and clock checks run with it.
    val licenseState = remember(latestLicense.value, currentUser.value) {
        DeviceLicenseManager.evaluateLicense(latestLicense.value, currentUser.value, deviceId, context = context)
    }

    //TEMP
    app.trip.ui.TripPanel(
        status = tripStatus.value, totalFare = calculation.totalFare, distanceMeters = totalDistanceMeters.value, speedKmh = 0.0,
        durationSeconds = durationSeconds.value, pauseSeconds = pauseSeconds.value, waitingSeconds = waitingSeconds.value,
        isWaitingActive = isWaitingActive.value, waitingFare = calculation.waitingFare, startedAtMillis = startedAtMillis,
        baseFare = activeBaseFare.value, pricePerKm = activePricePerKm.value, onPricePerKmChange = { it }, waitingFeePerMinute = activeWaitingFeePerMinute.value,
        onWaitingFeeChange = { it }, activeTripId = activeTripId.value ?: "", gpsAccuracy = currentLocation.value.accuracy, location = currentLocation.value,
        routePoints = routePoints, isSimulation = isSimulationMode.value, licenseState = licenseState, onShowLicense = { }, onBaseFareChange = { it },
        onToggleSimulation = { it }, onToggleWaiting = { }, onStart = { }, onPause = { }, onResume = { }, onStop = { },
        selectedChargeIds = selectedExtraChargeIds.value, onToggleCharge = { it }, movementAlert = activeMovementAlert.value, onDismissAlert = { },
    )
}
