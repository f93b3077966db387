/*
 * Turns one GeoPoint into a LocalTripPoint row for the given trip and inserts it through the
 * report DAO, copying position, timestamp, accuracy and speed unchanged.
 */
package app.trip

import app.work.db.WorkDao
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalTripPoint
import com.quanetro.app.domain.location.GeoPoint

/**
 * Every point is stored as one that counts toward the fare.
 */
suspend fun insertTripPointJob(database: AppDatabase, tripId: String, point: GeoPoint) {
    // Runs in the caller's coroutine context, since no dispatcher switch happens here.
    database.reportDao().insertPoint(
        LocalTripPoint(
            tripId = tripId,
            latitude = point.latitude,
            longitude = point.longitude,
            timestamp = point.timestamp,
            accuracy = point.accuracy,
            speed = point.speed,
            acceptedForFareCalculation = true
        )
    )
}
