package app.trip

import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.domain.fare.FareCalculator
import com.quanetro.app.domain.fare.FareConfigSnapshot

/**
 * Recalculates a trip's distance fare and total fare with [pricePerKm] set in the fare configuration.
 */
suspend fun recalcTripFare(
    database: AppDatabase,
    tripId: String,
    fareSnapshot: FareConfigSnapshot,
    pricePerKm: Long,
    ) {
    // A trip id with no stored trip is a silent no-op and nothing is written.
    val trip = database.tripDao.getTripById(tripId) ?: return
    // Both city and suburb per-km rates become pricePerKm, so the zone no longer changes the rate
    // applied.
    val recalcSnapshot = fareSnapshot.copy(
        pricePerKm = pricePerKm,
        suburbPricePerKm = pricePerKm,
    )
    val fareResult = FareCalculator.calculate(
        meters = trip.totalDistanceMeters,
        config = recalcSnapshot,
        zone = trip.zoneType,
        waitingSeconds = trip.waitingTimeSeconds,
        additionalCharges = trip.additionalChargesTotal
    )
    // Only distanceFare and totalFare are written back. waitingFare and all other stored fields
    // keep their earlier values.
    database.tripDao.updateTrip(
        trip.copy(
            distanceFare = fareResult.distanceFare,
            totalFare = fareResult.totalFare,
        )
    )
}
