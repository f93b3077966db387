/*
 * Room row for one user account in table users; createdAt defaults to the moment the object is
 * constructed.
 */
package com.quanetro.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quanetro.app.core.model.UserRole

@Entity(tableName = "users")
data class LocalUser(
    @PrimaryKey val userId: String,
    val name: String,
    val phone: String,
    val role: UserRole,
    val groupId: String?,
    val isActive: Boolean = true,
    val token: String? = null,
    val createdAt: Long = System.currentTimeMillis()
)
