/*
 * Stored charges of a trip. The suspend calls delete one charge or all of a trip's charges, and
 * read or insert charges; observeChargesForTrip returns a Flow of the trip's list.
 */
package app.trip.query

import com.quanetro.app.data.local.entity.LocalTripCharge
import kotlinx.coroutines.flow.Flow

interface ChargeDao {
    suspend fun deleteCharge(chargeId: Long)

    suspend fun deleteChargesForTrip(tripId: String): Int

    suspend fun getChargesForTrip(tripId: String): List<LocalTripCharge>

    suspend fun insertCharge(charge: LocalTripCharge): Long

    fun observeChargesForTrip(tripId: String): Flow<List<LocalTripCharge>>
}
