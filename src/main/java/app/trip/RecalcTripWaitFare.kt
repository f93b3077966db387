package app.trip

import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.domain.fare.FareCalculator
import com.quanetro.app.domain.fare.FareConfigSnapshot

/**
 * Recalculates a trip's waiting fare and total fare with [waitingFeePerMinute] set in the fare configuration.
 */
suspend fun recalcTripWaitFare(
    database: AppDatabase,
    tripId: String,
    fareSnapshot: FareConfigSnapshot,
    waitingFeePerMinute: Long,
    ) {
    // A trip id with no stored trip is a silent no-op and nothing is written.
    val trip = database.tripDao.getTripById(tripId) ?: return
    // Only waitingFeePerMinute changes; every rate comes from fareSnapshot as given.
    val recalcSnapshot = fareSnapshot.copy(
        waitingFeePerMinute = waitingFeePerMinute
    )
    val fareResult = FareCalculator.calculate(
        meters = trip.totalDistanceMeters,
        config = recalcSnapshot,
        zone = trip.zoneType,
        waitingSeconds = trip.waitingTimeSeconds,
        additionalCharges = trip.additionalChargesTotal
    )
    // Only waitingFare and totalFare are written back, and distanceFare stays as stored.
    database.tripDao.updateTrip(
        trip.copy(
            waitingFare = fareResult.waitingFare,
            totalFare = fareResult.totalFare,
        )
    )
}
