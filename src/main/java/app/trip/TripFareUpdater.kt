/*
 * Saves one fare tick: reads the trip row by id, copies in the current distance, waiting, pause
 * and duration times, extra charges, computed fares and status, and writes it back.
 */
package app.trip

import androidx.compose.runtime.MutableState
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.domain.fare.FareCalculationResult

internal suspend fun TripFareUpdater(db: AppDatabase, currentTripId: String, fareResult: FareCalculationResult, totalDistanceMeters: MutableState<Double>, waitingSeconds: MutableState<Long>, pauseSeconds: MutableState<Long>, additionalChargesFee: MutableState<Long>, tripStatus: MutableState<TripStatus>, durationSeconds: MutableState<Long>) {
    // A missing row ends the call with no write and no error.
    val trip = db.tripDao().getTripById(currentTripId) ?: return
    // copy keeps every field not listed here, such as tripId, from the stored row.
    val updated = trip.copy(
        totalDistanceMeters = totalDistanceMeters.value,
        waitingTimeSeconds = waitingSeconds.value,
        durationSeconds = durationSeconds.value,
        pauseSeconds = pauseSeconds.value,
        additionalChargesTotal = additionalChargesFee.value,
        waitingFare = fareResult.waitingFare,
        distanceFare = fareResult.distanceFare,
        totalFare = fareResult.totalFare,
        status = tripStatus.value
    )
    db.tripDao().updateTrip(updated)
}
