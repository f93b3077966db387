/*
 * Starts a new trip when invoked. In simulation mode it first stops the simulator. It then gives
 * the trip a fresh id, zeroes the distance, time and charge states it shares with the meter, and
 * seeds the route with one time-stamped start point. The trip row is written by StartTripCoroutine
 * on the IO dispatcher, while the status turns RUNNING at once. Locations then come from
 * TrackingService on a real device, or from GpsSimulator feeding processLocationUpdate in
 * simulation mode.
 */
package app.trip

import androidx.compose.runtime.snapshots.SnapshotStateList
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import app.geo.ScreenBrightnessTask
import app.geo.TripDistanceReporter
import app.trip.ui.getBatteryPercent
import app.common.AppFlags
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.domain.fare.FareConfigSnapshot
import com.quanetro.app.domain.location.GeoPoint
import com.quanetro.app.domain.location.GpsSimulator
import com.quanetro.app.service.TrackingService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Is a plain () -> Unit, so it can stand wherever a no-argument callback is expected.
 * ToggleWaitingAction calls it from IDLE and afterwards sets isWaitingActive to true, which
 * overrides the reset to false done here.
 */
class StartTripAction(
    private val routePoints: SnapshotStateList<GeoPoint>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val activity: ComponentActivity,
    private val fareConfig: FareConfigSnapshot,
    private val isSimulationMode: MutableState<Boolean>,
    private val activeTripId: MutableState<String?>,
    private val totalDistanceMeters: MutableState<Double>,
    private val durationSeconds: MutableState<Long>,
    private val pauseSeconds: MutableState<Long>,
    private val waitingSeconds: MutableState<Long>,
    private val isWaitingActive: MutableState<Boolean>,
    private val selectedExtraChargeIds: MutableState<Set<String>>,
    private val restoredExtraCharges: MutableState<Long>,
    private val currentLocation: MutableState<GeoPoint>,
    private val startTripBatteryLevel: MutableState<Int?>,
    private val database: AppDatabase,
    private val tripStatus: MutableState<TripStatus>,
    private val activeBaseFare: MutableState<Long>,
    private val activePricePerKm: MutableState<Long>,
    private val processLocationUpdate: Function2<*, *, *>
) : () -> Unit {
    override fun invoke() {
        if (isSimulationMode.value) {
            GpsSimulator.stopSimulation()
        }
        // Format is TRIP_yyyyMMdd_HHmmss_NNN, with NNN from 100 to 999. Locale.US keeps the digits
        // ASCII on any device locale.
        val tripId = "TRIP_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(
            Date()
        ) + "_" + (100..999).random()
        // The resets come before tripStatus is set, so the previous trip's distance, times and
        // charges are already zero when the status reads RUNNING.
        activeTripId.value = tripId
        totalDistanceMeters.value = 0.0
        durationSeconds.value = 0L
        pauseSeconds.value = 0L
        waitingSeconds.value = 0L
        isWaitingActive.value = false
        selectedExtraChargeIds.value = emptySet()
        restoredExtraCharges.value = 0L
        // The clear and the add each hold the list's own monitor, so neither interleaves with
        // other code that synchronizes on routePoints.
        synchronized(routePoints) {
            routePoints.clear()
        }
        // In simulation the route starts at the simulator's first fallback point, and otherwise at
        // the last known location. copy keeps the position and sets the timestamp to now, so the
        // first point carries the trip's start time.
        val initialPoint = if (isSimulationMode.value) {
            GpsSimulator.YANGON_STREET_FALLBACK[0]
        } else {
            currentLocation.value
        }.copy(timestamp = System.currentTimeMillis())
        currentLocation.value = initialPoint
        synchronized(routePoints) {
            routePoints.add(initialPoint)
        }
        val batteryLevel = getBatteryPercent(context)
        startTripBatteryLevel.value = batteryLevel
        // getBatteryPercent gives -1 when no level is known, and that value is stored as it is. At
        // 87 % the JSON reads {"batteryStart":87}.
        val batteryInfoJson = JSONObject().apply {
            put("batteryStart", batteryLevel)
        }.toString()
        // The trip row is written in the background, and the status turns RUNNING without waiting
        // for that write.
        scope.launch(
            Dispatchers.IO,
            block = StartTripCoroutine(database, tripId, initialPoint, fareConfig, batteryInfoJson)
        )
        tripStatus.value = TripStatus.RUNNING
        // Sets TripDistanceReporter's reported kilometres back to 0 for the new trip.
        TripDistanceReporter.reportedKilometres = 0
        // One-shot flag, cleared before posting so the UI task runs once.
        if (AppFlags.screenDimmed) {
            AppFlags.screenDimmed = false
            activity.runOnUiThread(ScreenBrightnessTask(activity, 0))
        }
        if (!isSimulationMode.value) {
            // A failure to start tracking is only printed; the trip stays RUNNING with no location
            // source.
            try {
                // The fares passed here are the active states' values at the moment the trip
                // starts.
                TrackingService.start(
                    context,
                    tripId,
                    activeBaseFare.value,
                    activePricePerKm.value,
                    fareConfig.minimumFare
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // In simulation, points come from the simulator through processLocationUpdate instead
            // of TrackingService.
            GpsSimulator.startSimulation(
                scope,
                initialPoint,
                ProcessLocationLambda(scope, processLocationUpdate, 0)
            )
        }
    }
}
