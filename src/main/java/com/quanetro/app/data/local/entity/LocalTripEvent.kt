/*
 * Room row in trip_events that logs one typed, timestamped trip event with an optional note.
 */
package com.quanetro.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "trip_events")
data class LocalTripEvent(
    @PrimaryKey(autoGenerate = true)
    val eventId: Long = 0,
    val tripId: String,
    val eventType: String,
    val timestamp: Long,
    val note: String? = null
)
