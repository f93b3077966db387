package app.trip

import com.quanetro.app.data.local.AppDatabase

/**
 * Sets a trip's base fare to [extraAmount] and updates its total fare.
 */
suspend fun sumTripCharges(
    database: AppDatabase,
    tripId: String,
    extraAmount: Long,
    ) {
    val trip = database.tripDao.getTripById(tripId) ?: return
    // extraAmount replaces the stored baseFare in the sum: 200 + 100 + 50 + 300 gives 650.
    val newTotal = trip.distanceFare + trip.waitingFare + trip.additionalChargesTotal + extraAmount
    database.tripDao.updateTrip(
        trip.copy(
            baseFare = extraAmount,
            totalFare = newTotal,
        )
    )
}
