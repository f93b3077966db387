/*
 * Renders the trip list content, showing live meter values on the active trip and sending deletes
 * to a background database call. On each composition it reads the stored trips and the meter's
 * status, active id, distance and timers. It rebuilds the shown list only when one of these, or
 * fareResult, changes. The list, a CallbackDispatcher and a delete lambda are then passed to
 * TripListPanel.
 */
package app.trip

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.trip.ui.TripListPanel
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.domain.fare.FareCalculationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TripListContent(
    private val fareResult: FareCalculationResult,
    private val trips: State<List<LocalTrip>>,
    private val tripStatus: MutableState<TripStatus>,
    private val tripId: MutableState<String?>,
    private val distance: MutableState<Double>,
    private val durationSeconds: MutableState<Long>,
    private val pauseSeconds: MutableState<Long>,
    private val waitingSeconds: MutableState<Long>,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val database: AppDatabase,
) {
    /**
     * Reading each State's value during composition subscribes this composable to it, so every
     * meter tick recomposes it and can refresh the list.
     */
    @Composable
    operator fun invoke(contentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val currentTrips = trips.value
        val status = tripStatus.value
        val activeTripId = tripId.value
        val liveDistance = distance.value
        val liveDurationSeconds = durationSeconds.value
        val livePauseSeconds = pauseSeconds.value
        val liveWaitingSeconds = waitingSeconds.value
        // The running or paused trip shows the live meter values instead of the stored ones.
        val updatedTrips = remember(
            currentTrips, status, activeTripId, liveDistance, liveDurationSeconds, livePauseSeconds,
            liveWaitingSeconds, fareResult,
        ) {
            // Only the trip whose id equals activeTripId is replaced, and only while the status is
            // RUNNING or PAUSED. For example, when activeTripId is null, or the status is neither
            // of those, every trip keeps its stored values.
            currentTrips.map { trip ->
                if (trip.tripId == activeTripId && (status == TripStatus.RUNNING || status == TripStatus.PAUSED)) {
                    // The fare fields come from fareResult rather than the stored trip, so the
                    // shown total follows the live meter.
                    trip.copy(
                        totalDistanceMeters = liveDistance,
                        durationSeconds = liveDurationSeconds,
                        pauseSeconds = livePauseSeconds,
                        waitingTimeSeconds = liveWaitingSeconds,
                        waitingFare = fareResult.waitingFare,
                        distanceFare = fareResult.distanceFare,
                        additionalChargesTotal = fareResult.additionalCharges,
                        totalFare = fareResult.totalFare,
                    )
                } else {
                    trip
                }
            }
        }
        // Deletion is launched on Dispatchers.IO in the given scope, which keeps the database
        // write off the main thread.
        TripListPanel(
            updatedTrips,
            CallbackDispatcher(1, updatedTrips, navController),
            { tripIds: List<String> -> scope.launch(Dispatchers.IO) { deleteTripIds(database, tripIds) } },
        )
    }
}
