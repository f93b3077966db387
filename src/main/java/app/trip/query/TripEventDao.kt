/*
 * Inserts trip events and reads back all events of one trip.
 */
package app.trip.query

import com.quanetro.app.data.local.entity.LocalTripEvent

interface TripEventDao {
    suspend fun getEventsForTrip(tripId: String): List<LocalTripEvent>

    suspend fun insertEvent(localTripEvent: LocalTripEvent): Long
}
