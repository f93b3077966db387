/*
 * Activates a license by passing the user id as the device id, with the key, driver name and
 * phone, to DeviceLicenseManager using the user DAO.
 */
package app.trip

import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.domain.license.DeviceLicenseManager

/** Activates the license key for the given user. */
suspend fun activateLicense(
    database: AppDatabase,
    userId: String,
    licenseKey: String,
    driverName: String,
    phone: String,
) {
    DeviceLicenseManager.activateWithLicenseKey(
        dao = database.userDao(), deviceId = userId, licenseKey = licenseKey,
        driverName = driverName, phone = phone
    )
}
