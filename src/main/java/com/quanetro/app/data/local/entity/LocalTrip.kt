/*
 * Room row for one trip in the trips table, keyed by tripId, with start points and times, nullable
 * end points and times, time and distance totals, Long fare parts, a required fare config string,
 * and statuses.
 */
package com.quanetro.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quanetro.app.core.model.SyncStatus
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.core.model.ZoneType

/**
 * New rows default to RUNNING and PENDING with zeroed totals, and createdAt records the
 * construction time in epoch milliseconds.
 */
@Entity(tableName = "trips")
data class LocalTrip(
    @PrimaryKey
    val tripId: String,
    val userId: String,
    val groupId: String,
    val zoneType: ZoneType = ZoneType.CITY,

    val startLatitude: Double,
    val startLongitude: Double,
    val endLatitude: Double?,
    val endLongitude: Double?,

    val startTime: Long,
    val endTime: Long?,

    val totalDistanceMeters: Double = 0.0,
    val durationSeconds: Long = 0,
    val pauseSeconds: Long = 0,

    val waitingTimeSeconds: Long = 0,
    val waitingFare: Long = 0,

    val averageSpeedKmh: Double = 0.0,

    val baseFare: Long = 0,
    val distanceFare: Long = 0,

    val additionalChargesTotal: Long = 0,
    val totalFare: Long = 0,

    val fareConfigSnapshot: String,
    val status: TripStatus = TripStatus.RUNNING,
    val syncStatus: SyncStatus = SyncStatus.PENDING,
    val createdAt: Long = System.currentTimeMillis()
)
