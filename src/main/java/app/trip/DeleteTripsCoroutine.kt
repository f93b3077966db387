/*
 * Deletes the given trips by mapping each to its tripId for one id-based delete.
 */
package app.trip

import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalTrip

suspend fun deleteTrips(database: AppDatabase, trips: List<LocalTrip>) {
    database.tripDao().deleteTripsByIds(trips.map { it.tripId })
}
