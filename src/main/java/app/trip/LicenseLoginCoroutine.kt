/*
 * Checks a license key through DeviceLicenseManager login and, if that fails, through activation
 * using the driver name and phone from licenseState. Results reach onStatus as a success flag and
 * a message. Only a successful activation saves the key as the last one used.
 */
package app.trip

import android.content.Context
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.domain.license.DeviceLicenseManager
import com.quanetro.app.domain.license.LicenseState
import com.quanetro.app.domain.license.LicenseStatus

/** Try login with device and key; on failure, fall back to activateWithLicenseKey. */
suspend fun loginWithLicense(
    context: Context,
    database: AppDatabase,
    username: String,
    licenseKey: String,
    onStatus: (Boolean, String) -> Unit,
    licenseState: LicenseState,
) {
    val loginResult = DeviceLicenseManager.loginWithDeviceAndKey(
        context = context, dao = database.userDao(), deviceId = username, licenseKey = licenseKey
    )
    if (loginResult.isSuccess) {
        // This cannot be null because isSuccess was checked just above.
        val state = loginResult.getOrNull()!!
        onStatus(true, "လိုင်စင် အတည်ပြုပြီးပါပြီ (${state.daysLeft} ရက် ကျန်ရှိ)")
        return
    }
    val error = loginResult.exceptionOrNull()
    val fallback = DeviceLicenseManager.activateWithLicenseKey(
        dao = database.userDao(), deviceId = username, licenseKey = licenseKey,
        driverName = licenseState.driverName, phone = licenseState.phone
    )
    // Activation counts only if it is both offline-allowed and ACTIVE. On failure the login
    // error's message is reported, or a default text when there is none.
    if (fallback.isOfflineAllowed && fallback.status == LicenseStatus.ACTIVE) {
        DeviceLicenseManager.saveLastLicenseKey(context, licenseKey)
        onStatus(true, "လိုင်စင် အသက်သွင်းခြင်း အောင်မြင်ပါသည် (${fallback.daysLeft} ရက် ကျန်ရှိ)")
    } else {
        onStatus(false, error?.message ?: "လိုင်စင်ကုဒ် မမှန်ကန်ပါ")
    }
}
