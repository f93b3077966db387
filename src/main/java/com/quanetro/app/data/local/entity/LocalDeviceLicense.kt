/*
 * Room entity for one row of the device_licenses table, with the license status kept as free-form
 * text.
 */
package com.quanetro.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * licenseId is the primary key, so each license id identifies at most one stored row.
 */
@Entity(tableName = "device_licenses")
data class LocalDeviceLicense(
    @PrimaryKey val licenseId: String,
    val groupId: String,
    val membershipId: String,
    val deviceKeyFingerprint: String,
    val slotId: String,
    val slotGeneration: Long,
    val status: String,
    val issuedAt: Long,
    val expiresAt: Long,
    val signature: String
)
