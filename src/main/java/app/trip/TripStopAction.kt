/*
 * Finishes the active trip in one pass. It first restores screen brightness, clears the movement
 * alert and cancels both trip notifications. Then it captures the final readings, battery stats
 * and route and writes them with endTrip on an IO coroutine, together with the selected charge
 * ids. Finally it stops TrackingService, zeroes every meter state and opens the trip's detail
 * route. The states are captured before they are reset, so the background write never sees the
 * cleared values.
 */
package app.trip

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.domain.fare.FareCalculationResult
import com.quanetro.app.domain.location.GeoPoint
import com.quanetro.app.domain.location.GpsSimulator
import com.quanetro.app.domain.meter.ExtraChargeManager
import com.quanetro.app.service.TrackingService
import app.geo.ScreenBrightnessTask
import app.common.AppFlags
import app.trip.query.PAUSED_ALERT_ID
import app.trip.query.WAITING_ALERT_ID
import app.trip.ui.getBatteryPercent
import app.trip.ui.isBatteryCharging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/** Ends the active trip: saves it, stops tracking, resets the meter and opens the trip detail screen. */
internal class TripStopAction(
    private val activity: ComponentActivity,
    private val context: Context,
    private val routePoints: SnapshotStateList<GeoPoint>,
    private val calculation: FareCalculationResult,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val activeMovementAlertState: MutableState<String?>,
    private val activeTripIdState: MutableState<String?>,
    private val currentLocationState: MutableState<GeoPoint>,
    private val startBatteryState: MutableState<Int?>,
    private val totalDistanceState: MutableState<Double>,
    private val durationSecondsState: MutableState<Long>,
    private val pauseSecondsState: MutableState<Long>,
    private val waitingSecondsState: MutableState<Long>,
    private val selectedExtraChargeIdsState: MutableState<Set<String>>,
    private val isSimulationModeState: MutableState<Boolean>,
    private val database: AppDatabase,
    private val tripStatusState: MutableState<TripStatus>,
    private val isWaitingActiveState: MutableState<Boolean>,
    private val restoredExtraChargesState: MutableState<Long>,
) : () -> Any? {
    override fun invoke(): Any? {
        // The flag is cleared before the brightness task is posted, so a second stop does not post
        // it again.
        if (AppFlags.screenDimmed) {
            AppFlags.screenDimmed = false
            activity.runOnUiThread(ScreenBrightnessTask(activity, 0))
        }
        activeMovementAlertState.value = null

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.cancel(PAUSED_ALERT_ID)
        notificationManager?.cancel(WAITING_ALERT_ID)

        val tId = activeTripIdState.value
        // Without an active trip, only the brightness, alert and notification steps above take
        // effect.
        if (tId != null) {
            val finalEndTime = System.currentTimeMillis()
            // The end point is the last known location stamped with the end time.
            val endPoint = currentLocationState.value.copy(timestamp = finalEndTime)

            val batEndVal = getBatteryPercent(context)
            // With no recorded start reading, the start equals the end, so no battery use is
            // reported.
            val batStartVal = startBatteryState.value ?: batEndVal
            // Start 80 and end 65 gives 15. Start 60 and end 62 (charged meanwhile) clamps to 0. A
            // reading of 0 or less on either side gives 0.
            val batUsedVal = if (batStartVal > 0 && batEndVal > 0) (batStartVal - batEndVal).coerceAtLeast(0) else 0
            val isChargingVal = isBatteryCharging(context)

            // The stats are stored as one JSON string in the trip row.
            val batJsonStr = JSONObject().apply {
                put("batteryStart", batStartVal)
                put("batteryEnd", batEndVal)
                put("batteryUsed", batUsedVal)
                put("isCharging", isChargingVal)
            }.toString()

            // The end point is appended only if it differs from the last point, so a stop at the
            // same spot adds no duplicate. The list is locked while read and changed.
            synchronized(routePoints) {
                val lastPoint = routePoints.lastOrNull()
                if (lastPoint == null || lastPoint.latitude != endPoint.latitude || lastPoint.longitude != endPoint.longitude) {
                    routePoints.add(endPoint)
                }
            }

            // Every value the coroutine needs is copied into a local now, because the states are
            // reset below before the write runs.
            val finalDistanceMeters = totalDistanceState.value
            val finalDurationSeconds = durationSecondsState.value
            val finalPauseSeconds = pauseSecondsState.value
            val finalWaitingSeconds = waitingSecondsState.value
            val finalDistanceFare = calculation.distanceFare
            val finalTimeFare = calculation.waitingFare
            val finalExtraCharges = calculation.additionalCharges
            val finalFare = calculation.totalFare
            val finalBaseFare = calculation.baseFare
            // A copy is taken under the lock, since the live list is cleared further down.
            val finalRoutePolyline = synchronized(routePoints) { routePoints.toList() }
            val finalExtraChargeIds = selectedExtraChargeIdsState.value.toList()

            if (isSimulationModeState.value) {
                // The simulator is stopped before the trip is written, so it feeds no more points.
                GpsSimulator.stopSimulation()
            }
            scope.launch(Dispatchers.IO) {
                database.tripDao().endTrip(
                    tripId = tId,
                    finalEndTime = finalEndTime,
                    finalRoutePolyline = finalRoutePolyline,
                    finalEndLat = endPoint.latitude,
                    finalEndLon = endPoint.longitude,
                    finalDistanceMeters = finalDistanceMeters,
                    finalDurationSeconds = finalDurationSeconds,
                    finalPauseSeconds = finalPauseSeconds,
                    finalWaitingSeconds = finalWaitingSeconds,
                    finalDistanceFare = finalDistanceFare,
                    finalTimeFare = finalTimeFare,
                    finalExtraCharges = finalExtraCharges,
                    finalFare = finalFare,
                    finalBaseFare = finalBaseFare,
                    finalBatteryStats = batJsonStr,
                )

                // The charge ids are saved after endTrip, inside the same coroutine, so they
                // follow the trip row.
                ExtraChargeManager.saveSelectedExtraCharges(context, tId, finalExtraChargeIds)
            }

            try {
                // The service is asked to stop even though the database write may still be
                // running. A failure here is only printed.
                val stopIntent = Intent(context, TrackingService::class.java).apply { action = "com.quanetro.app.action.STOP" }
                context.startService(stopIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // All meter states go back to idle values, so the next trip starts from zero.
            tripStatusState.value = TripStatus.IDLE
            totalDistanceState.value = 0.0
            durationSecondsState.value = 0L
            pauseSecondsState.value = 0L
            waitingSecondsState.value = 0L
            isWaitingActiveState.value = false
            restoredExtraChargesState.value = 0L
            selectedExtraChargeIdsState.value = emptySet()
            synchronized(routePoints) { routePoints.clear() }
            // The trip id is cleared last, after every other reset.
            activeTripIdState.value = null

            // The detail route uses the id captured before the reset, not the cleared state.
            navController.navigate("trip_detail/$tId")
        }
        return Unit
    }
}
