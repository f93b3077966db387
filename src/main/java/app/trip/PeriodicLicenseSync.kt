/*
 * Syncs license status with the server every twenty seconds until the given scope stops being
 * active.
 */
package app.trip

import android.content.Context
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.domain.license.DeviceLicenseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun PeriodicLicenseSync(scope: CoroutineScope, context: Context, database: AppDatabase) {
    while (scope.isActive) {
        // Waiting first delays the first sync by twenty seconds.
        delay(20000L)
        DeviceLicenseManager.syncLicenseStatusWithServer(context, database.userDao())
    }
}
