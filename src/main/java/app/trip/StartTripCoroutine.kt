package app.trip

import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.core.model.ZoneType
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.data.local.entity.LocalTripPoint
import com.quanetro.app.domain.fare.FareConfigSnapshot
import com.quanetro.app.domain.location.GeoPoint
import kotlinx.coroutines.CoroutineScope

/** Creates the running trip and its first point, and persists both. */
suspend fun startTrip(
    database: AppDatabase,
    tripId: String,
    location: GeoPoint,
    fareConfig: FareConfigSnapshot,
    tariffId: String,
) {
    // The trip row is written before its first point, both at the start location. Total fare
    // starts equal to the base fare, with zero distance, distance fare and extra charges.
    database.tripDao().insertTrip(
        LocalTrip(
            tripId = tripId, userId = "USR_LOCAL", groupId = "GRP_151",
            zoneType = ZoneType.CITY, startLatitude = location.latitude, startLongitude = location.longitude, endLatitude = null,
            endLongitude = null, startTime = System.currentTimeMillis(), endTime = null, totalDistanceMeters = 0.0,
            baseFare = fareConfig.baseFare, distanceFare = 0L, additionalChargesTotal = 0L,
            totalFare = fareConfig.baseFare, fareConfigSnapshot = tariffId, status = TripStatus.RUNNING
        )
    )
    // The first point keeps the fix's accuracy, speed and altitude along with its position.
    database.reportDao().insertPoint(
        LocalTripPoint(
            tripId = tripId, latitude = location.latitude, longitude = location.longitude, timestamp = System.currentTimeMillis(),
            accuracy = location.accuracy, speed = location.speed, altitude = location.altitude
        )
    )
}

/**
 * The start action launches the trip write as a coroutine block under this name; the block hands
 * on to startTrip. startInfoJson is what startTrip stores as the trip's fareConfigSnapshot.
 */
fun StartTripCoroutine(
    database: AppDatabase,
    tripId: String,
    location: GeoPoint,
    fareConfig: FareConfigSnapshot,
    startInfoJson: String,
): suspend CoroutineScope.() -> Unit = { startTrip(database, tripId, location, fareConfig, startInfoJson) }
