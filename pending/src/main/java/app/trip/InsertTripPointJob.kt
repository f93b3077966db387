package app.trip

import app.work.db.WorkDao
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalTripPoint
import com.quanetro.app.domain.location.GeoPoint

/**
 * Every point is stored as pending sync. The cast throws ClassCastException when reportDao is not
 * a WorkDao.
 */
suspend fun insertTripPointJob(database: AppDatabase, tripId: String, point: GeoPoint) {
    (database.reportDao as WorkDao).insertPoint(
        LocalTripPoint(
            tripId = tripId,
            latitude = point.latitude,
            longitude = point.longitude,
            timestampMillis = point.timestamp,
            accuracy = point.accuracy,
            speedKmh = point.speed,
            isPendingSync = true
        )
    )
}
