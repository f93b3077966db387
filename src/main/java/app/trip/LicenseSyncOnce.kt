/*
 * Runs a single license status sync with the server, passing the database's user DAO.
 */
package app.trip

import android.content.Context
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.domain.license.DeviceLicenseManager

suspend fun LicenseSyncOnce(context: Context, database: AppDatabase) {
    DeviceLicenseManager.syncLicenseStatusWithServer(context, database.userDao())
}
