/*
 * Holds an immutable snapshot of this device's license, with defaults so a state can be built from
 * just a status and device id, and formats the millisecond timestamps for display.
 */
package com.quanetro.app.domain.license

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Current license state of this device.
 */
data class LicenseState(
    val status: LicenseStatus,
    val deviceId: String,
    val licenseId: String? = null,
    val driverName: String = "",
    val phone: String = "",
    val groupId: String = "",
    val issuedAt: Long = 0,
    val expiresAt: Long = 0,
    val token: String? = null,
    val daysLeft: Int = 0,
    val hoursLeft: Int = 0,
    val isOfflineAllowed: Boolean = false,
    val statusMessageMm: String = ""
) {
    val formattedExpiresAt: String
        get() = if (expiresAt > 0) {
            // A new formatter is built on each read, in the device's default locale, and any
            // timestamp of 0 or less shows "-".
            SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault()).format(Date(expiresAt))
        } else "-"

    val formattedIssuedAt: String
        get() = if (issuedAt > 0) {
            SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault()).format(Date(issuedAt))
        } else "-"
}
