/*
 * Room row in trip_charges for one extra charge, tied to a trip by tripId.
 */
package com.quanetro.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quanetro.app.core.model.AdditionalChargeType

/**
 * Leaving chargeId at 0 lets Room generate it.
 */
@Entity(tableName = "trip_charges")
data class LocalTripCharge(
    @PrimaryKey(autoGenerate = true)
    val chargeId: Long = 0,
    val tripId: String,
    val title: String,
    val type: AdditionalChargeType,
    val amount: Long,
    val quantity: Int = 1
)
