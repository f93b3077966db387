package app.trip.query

import com.quanetro.app.data.local.entity.LocalTrip
import kotlinx.coroutines.flow.Flow

/**
 * Members that return a flow take no completion argument, including getAllTrips and
 * getCompletedTrips despite their names. All other members deliver their result through the
 * trailing completion.
 */
interface TripDao {
    suspend fun deleteTripsByIds(tripIds: List<String>): Int

    suspend fun getActiveTrip(): LocalTrip?

    fun getAllTrips(): Flow<List<LocalTrip>>

    fun getCompletedTrips(): Flow<List<LocalTrip>>

    suspend fun getPointCount(): Int

    suspend fun getReportCount(): Int

    suspend fun getTripById(tripId: String): LocalTrip?

    suspend fun getTripCount(): Int

    suspend fun insertTrip(trip: LocalTrip)

    fun observeActiveTrip(): Flow<LocalTrip?>

    fun observeTripById(tripId: String): Flow<LocalTrip?>

    suspend fun updateTrip(trip: LocalTrip)
}
