/*
 * Room entity for one group row, keyed by groupId, holding its admin id, package size and active
 * driver count.
 */
package com.quanetro.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A new group defaults to zero active drivers and configVersion 1, with updatedAt read from the
 * clock when the object is built.
 */
@Entity(tableName = "groups")
data class LocalGroup(
    @PrimaryKey val groupId: String,
    val groupName: String,
    val adminId: String,
    val packageSize: Int,
    val activeDriverCount: Int = 0,
    val configVersion: Long = 1L,
    val updatedAt: Long = System.currentTimeMillis()
)
