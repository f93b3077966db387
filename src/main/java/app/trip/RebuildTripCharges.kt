/*
 * Rewrites a trip's extra charges: the trip row, when found, takes extraFare as its charges total
 * and a recomputed total fare, then its charge rows are replaced from the selected ids.
 */
package app.trip

import com.quanetro.app.core.model.AdditionalChargeType
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalTripCharge
import com.quanetro.app.domain.meter.ExtraChargeItem

/**
 * Sets a trip's additional charges total, updates its total fare and replaces its charges
 * with the selected extra charges.
 */
suspend fun rebuildTripCharges(
    database: AppDatabase,
    tripId: String,
    extraChargeIds: Set<String>,
    extraFare: Long,
    extraCharges: List<ExtraChargeItem>,
    ) {
    val trip = database.tripDao.getTripById(tripId)
    if (trip != null) {
        // extraFare replaces the stored additional charges in the sum: 200 + 100 + 50 + 300 gives
        // 650.
        val newTotal = trip.baseFare + trip.distanceFare + trip.waitingFare + extraFare
        database.tripDao.updateTrip(
            trip.copy(
                additionalChargesTotal = extraFare,
                totalFare = newTotal,
            )
        )
    }
    // The charge rows are replaced even when no trip row was found.
    database.chargeDao.deleteChargesForTrip(tripId)
    // An id with no item in extraCharges adds no row.
    extraChargeIds.forEach { chargeId ->
        extraCharges.find { it.id == chargeId }?.let { item ->
            database.chargeDao.insertCharge(
                LocalTripCharge(
                    tripId = tripId,
                    title = item.titleMm,
                    type = AdditionalChargeType.FIXED,
                    amount = item.amount,
                    quantity = 1
                )
            )
        }
    }
}
