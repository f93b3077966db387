/*
 * Room entity storing a group's configuration, with the fare fields held in separate columns
 * alongside the raw JSON payload and its signature.
 */
package com.quanetro.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * groupId is the primary key, so the table keeps at most one config per group, and isLocallyActive
 * defaults to true.
 */
@Entity(tableName = "group_configs")
data class LocalGroupConfig(
    @PrimaryKey val groupId: String,
    val configVersion: Long,
    val baseFare: Long,
    val pricePerKm: Long,
    val minimumFare: Long,
    val rawJsonPayload: String,
    val signature: String,
    val publishedAt: Long,
    val isLocallyActive: Boolean = true
)
