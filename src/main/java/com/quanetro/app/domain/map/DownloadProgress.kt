package com.quanetro.app.domain.map

/**
 * Represents the current progress and status of the offline map download/extraction flow.
 */
data class DownloadProgress(
    val downloadedCount: Int,
    val totalCount: Int,
    val percent: Float,
    val currentStatus: String
)
