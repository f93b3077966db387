package app.trip.query

import com.quanetro.app.data.local.entity.LocalTripPoint
import kotlinx.coroutines.flow.Flow

interface TripPointDao {
    suspend fun deletePointsForTrip(tripId: String): Int

    suspend fun deletePointsOlderThan(timestamp: Long): Int

    suspend fun getPointsForTrip(tripId: String): List<LocalTripPoint>

    suspend fun insertPoint(localTripPoint: LocalTripPoint): Long

    suspend fun insertPoints(list: List<LocalTripPoint>): List<Long>

    /**
     * The only member here with no continuation parameter; it returns its flow directly.
     */
    fun observePointsForTrip(tripId: String): Flow<List<LocalTripPoint>>
}
