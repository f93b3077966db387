/*
 * Room row holding one GPS fix of a trip, keyed to it by tripId.
 */
package com.quanetro.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "trip_points"
)
/**
 * A pointId of 0 lets Room generate the key on insert.
 */
data class LocalTripPoint(
    @PrimaryKey(autoGenerate = true)
    val pointId: Long = 0,
    val tripId: String,
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long,
    val accuracy: Float,
    val speed: Float,
    val altitude: Double? = null,
    val acceptedForFareCalculation: Boolean = true
)
