package app.trip.query

import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.domain.location.GeoPoint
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

    /** Deletes the trip if it is COMPLETED, with its points, charges and events. */
    suspend fun deleteTripById(tripId: String): Int

    /**
     * In one transaction: the trip becomes COMPLETED with its end, totals and fares, and its
     * points are replaced by the route. finalDistanceMeters is stored as totalDistanceMeters;
     * finalTimeFare is the waiting fare;
     * finalBatteryStats, the battery JSON, goes to fareConfigSnapshot, the trip's one free-text
     * column.
     */
    suspend fun endTrip(
        tripId: String,
        finalEndTime: Long,
        finalRoutePolyline: List<GeoPoint>,
        finalEndLat: Double,
        finalEndLon: Double,
        finalDistanceMeters: Double,
        finalDurationSeconds: Long,
        finalPauseSeconds: Long,
        finalWaitingSeconds: Long,
        finalDistanceFare: Long,
        finalTimeFare: Long,
        finalExtraCharges: Long,
        finalFare: Long,
        finalBaseFare: Long,
        finalBatteryStats: String,
    )

    /** Stores the running distance, given in km and kept in metres, and the running fare. */
    suspend fun updateTotals(tripId: String, distanceKm: Double, totalFare: Long)
}
