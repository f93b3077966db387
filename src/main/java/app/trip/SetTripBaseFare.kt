package app.trip

import com.quanetro.app.data.local.AppDatabase

/**
 * Sets a trip's base fare to [baseFare] and updates its total fare.
 */
suspend fun setTripBaseFare(
    database: AppDatabase,
    tripId: String,
    baseFare: Long,
    ) {
    val trip = database.tripDao.getTripById(tripId) ?: return
    // baseFare replaces the stored baseFare in the sum: 200 + 100 + 50 + 300 gives 650.
    val newTotal = trip.distanceFare + trip.waitingFare + trip.additionalChargesTotal + baseFare
    database.tripDao.updateTrip(
        trip.copy(
            baseFare = baseFare,
            totalFare = newTotal,
        )
    )
}
