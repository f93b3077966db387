package com.quanetro.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Metadata về map regions đã tải
 */
@Entity(tableName = "map_metadata")
data class LocalMapMetadata(
    @PrimaryKey
    val regionCode: String,
    val versionName: String,
    val fileName: String,
    val filePath: String,
    val fileSize: Long,
    val sha256Checksum: String,
    val isVerified: Boolean = false,
    val downloadedAt: Long = System.currentTimeMillis()
)
