package app.trip

import com.quanetro.app.data.local.AppDatabase

/** Deletes the trips with the given ids. */
suspend fun deleteTripIds(database: AppDatabase, tripIds: List<String>) {
    // All ids go to the DAO in a single call rather than one call per trip.
    database.tripDao().deleteTripsByIds(tripIds)
}
