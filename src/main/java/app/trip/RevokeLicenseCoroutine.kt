/*
 * Revokes the local license matching the license id held in licenseState. It does nothing when no
 * license is loaded, because the null check returns early.
 */
package app.trip

import androidx.compose.runtime.State
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalDeviceLicense
import com.quanetro.app.domain.license.DeviceLicenseManager

/** Revoke the local license for the current license id. */
suspend fun revokeLicense(licenseState: State<LocalDeviceLicense?>, database: AppDatabase) {
    val current = licenseState.value ?: return
    DeviceLicenseManager.revokeLocalLicense(database.userDao(), current.licenseId)
}
