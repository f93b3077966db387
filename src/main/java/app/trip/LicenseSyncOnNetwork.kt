package app.trip

import android.content.Context
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.domain.license.DeviceLicenseManager

/**
 * Runs one license status sync, using the DAO that holds the licences.
 */
suspend fun LicenseSyncOnNetwork(context: Context, database: AppDatabase) {
    DeviceLicenseManager.syncLicenseStatusWithServer(context, database.userDao())
}
