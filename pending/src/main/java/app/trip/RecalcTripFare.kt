package app.trip

import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.domain.fare.FareCalculator
import com.quanetro.app.domain.fare.FareConfigSnapshot

/**
 * Recalculates a trip's distance fare and total fare with [extraRate] set in the fare configuration.
 */
suspend fun recalcTripFare(
    database: AppDatabase,
    tripId: String,
    fareSnapshot: FareConfigSnapshot,
    extraRate: Long,
    ) {
    // A trip id with no stored trip is a silent no-op and nothing is written.
    val trip = database.tripDao.getTripById(tripId) ?: return
    // Both city and highway per-km rates become extraRate, so the zone no longer changes the rate
    // applied.
    val recalcSnapshot = fareSnapshot.copy(
        cityRatePerKm = extraRate,
        highwayRatePerKm = extraRate,
    )
    val fareResult = FareCalculator.calculate(
        distanceMeters = trip.totalDistanceMeters,
        config = recalcSnapshot,
        baseZone = trip.zoneType,
        waitingTimeSeconds = trip.waitingTimeSeconds,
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
