package com.quanetro.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quanetro.app.core.model.SyncStatus

/**
 * Queue cho các thao tác cần sync lên cloud
 */
@Entity(tableName = "sync_queue")
data class LocalSyncQueue(
    @PrimaryKey(autoGenerate = true)
    val queueId: Long = 0,
    val entityType: String,
    val entityId: String,
    val payload: String,
    val status: SyncStatus = SyncStatus.PENDING,
    val attempts: Int = 0,
    val lastError: String? = null,
    val updatedAt: Long = System.currentTimeMillis()
)
