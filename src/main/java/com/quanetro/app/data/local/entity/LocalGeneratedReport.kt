/*
 * Room entity recording one generated report, linking a tripId to an image file path and its size
 * in bytes.
 */
package com.quanetro.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * generatedAt defaults to the clock reading when the object is constructed, not when the row is
 * inserted.
 */
@Entity(tableName = "generated_reports")
data class LocalGeneratedReport(
    @PrimaryKey val reportId: String,
    val tripId: String,
    val imagePath: String,
    val fileSizeBytes: Long,
    val generatedAt: Long = System.currentTimeMillis()
)
