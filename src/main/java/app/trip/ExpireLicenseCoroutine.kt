package app.trip

import androidx.compose.runtime.State
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalDeviceLicense

/** Stores the current license as expired one second ago. */
suspend fun expireLicense(licenseState: State<LocalDeviceLicense?>, database: AppDatabase) {
    // With no current license, nothing is written.
    val current = licenseState.value ?: return
    // Taking 1000 ms off now puts expiresAt strictly in the past. A comparison with the current
    // time finds it already passed.
    database.userDao().insertLicense(current.copy(expiresAt = System.currentTimeMillis() - 1000L))
}
