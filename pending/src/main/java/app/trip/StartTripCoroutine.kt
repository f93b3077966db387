package app.trip

import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.core.model.ZoneType
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.data.local.entity.LocalTripPoint
import com.quanetro.app.domain.fare.FareConfigSnapshot
import com.quanetro.app.domain.location.GeoPoint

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
            zoneType = ZoneType.CITY, startLat = location.latitude, startLng = location.longitude, endLat = null,
            endLng = null, startTime = System.currentTimeMillis(), endTime = null, totalDistanceKm = 0.0,
            baseFare = fareConfig.baseFare, distanceFare = 0L, additionalCharges = 0L,
            totalFare = fareConfig.baseFare, tariffId = tariffId, tripStatus = TripStatus.RUNNING
        )
    )
    // The first point keeps the fix's accuracy, speed and altitude along with its position.
    database.reportDao().insertPoint(
        LocalTripPoint(
            tripId = tripId, lat = location.latitude, lng = location.longitude, timestamp = System.currentTimeMillis(),
            accuracy = location.accuracy, speed = location.speed, altitude = location.altitude
        )
    )
}
