package app.trip

import android.content.Context
import com.quanetro.app.core.model.AdditionalChargeType
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.core.model.ZoneType
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.data.local.entity.LocalTripCharge
import com.quanetro.app.data.local.entity.LocalTripPoint
import com.quanetro.app.domain.location.GeoPoint
import com.quanetro.app.domain.meter.ExtraChargeManager

/**
 * Saves a completed trip, creating it if it does not exist yet, and replaces its extra charges and recorded points.
 */
suspend fun saveTripRecord(
    database: AppDatabase,
    tripId: String,
    points: List<GeoPoint>,
    endPoint: GeoPoint,
    endTime: Long,
    durationSeconds: Long,
    distanceMeters: Double,
    baseFare: Long,
    distanceFare: Long,
    additionalChargesTotal: Long,
    totalFare: Long,
    zoneLabel: String,
    distanceCharge: Long,
    waitingSeconds: Long,
    waitingFare: Long,
    context: Context,
    extraChargeIds: List<String>,
    ) {
    val existingTrip = database.tripDao.getTripById(tripId)
    // The start position prefers the stored trip, then the first recorded point, then endPoint.
    val resolvedStartLat = existingTrip?.startLatitude ?: points.firstOrNull()?.latitude ?: endPoint.latitude
    val resolvedStartLng = existingTrip?.startLongitude ?: points.firstOrNull()?.longitude ?: endPoint.longitude
    // With no stored trip, the start is endTime minus durationSeconds × 1000, so 30 gives a start
    // 30,000 earlier.
    val tripStartTime = existingTrip?.startTime ?: (endTime - durationSeconds * 1000L)

    // A stored trip keeps its other fields. For either source, the copy overwrites positions,
    // times, distance and fares, and the end position comes from endPoint.
    val tripToSave = (existingTrip ?: LocalTrip(
        tripId = tripId,
        userId = "USR_LOCAL",
        groupId = "GRP_151",
        zoneType = ZoneType.CITY,
        startLatitude = resolvedStartLat,
        startLongitude = resolvedStartLng,
        endLatitude = endPoint.latitude,
        endLongitude = endPoint.longitude,
        startTime = tripStartTime,
        endTime = endTime,
        totalDistanceMeters = distanceMeters,
        baseFare = baseFare,
        distanceFare = distanceFare,
        additionalChargesTotal = additionalChargesTotal,
        totalFare = totalFare,
        fareConfigSnapshot = "{}",
        status = TripStatus.COMPLETED,
    )).copy(
        startLatitude = resolvedStartLat,
        startLongitude = resolvedStartLng,
        endLatitude = endPoint.latitude,
        endLongitude = endPoint.longitude,
        startTime = tripStartTime,
        endTime = endTime,
        totalDistanceMeters = distanceMeters,
        durationSeconds = durationSeconds,
        waitingTimeSeconds = waitingSeconds,
        waitingFare = waitingFare,
        baseFare = baseFare,
        distanceFare = distanceFare,
        additionalChargesTotal = additionalChargesTotal,
        totalFare = totalFare,
        status = TripStatus.COMPLETED,
    )
    // Insert only when no trip was read; otherwise update the stored row in place.
    if (existingTrip != null) database.tripDao.updateTrip(tripToSave)
    else database.tripDao.insertTrip(tripToSave)

    // Old charges are deleted first so repeated saves do not accumulate. Ids missing from the
    // configured list are skipped, and a repeated id inserts a repeated charge.
    database.chargeDao.deleteChargesForTrip(tripId)
    val allCharges = ExtraChargeManager.getExtraCharges(context)
    extraChargeIds.forEach { chargeId ->
        allCharges.find { it.id == chargeId }?.let { item ->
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

    // Points are replaced wholesale, so an empty list leaves the trip with no points.
    database.tripPointDao.deletePointsForTrip(tripId)
    if (points.isNotEmpty()) {
        val totalPts = points.size
        // The duration is never below 1000, so offsets never go negative. For example, 3 points
        // over 60,000 get 0, 30,000 and 60,000, and a single point takes endTime.
        val totalDur = (endTime - tripStartTime).coerceAtLeast(1000L)
        // Spread the point timestamps evenly between the trip's start and end.
        val localPoints = points.mapIndexed { index, p ->
            val pointTime = if (totalPts > 1) tripStartTime + (totalDur * index) / (totalPts - 1) else endTime
            LocalTripPoint(
                tripId = tripId,
                latitude = p.latitude,
                longitude = p.longitude,
                timestamp = pointTime,
                accuracy = p.accuracy,
                speed = p.speed,
                altitude = p.altitude
            )
        }
        database.tripPointDao.insertPoints(localPoints)
    }
}
