/*
 * Packages a license change as a no-argument callback: each call starts an IO coroutine in the
 * given scope that either expires or revokes the latest license, chosen by mode.
 */
package app.trip

import androidx.compose.runtime.State
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalDeviceLicense
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LicenseLaunchAction(
    private val scope: CoroutineScope,
    private val latestLicense: State<LocalDeviceLicense?>,
    private val database: AppDatabase,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        // Mode 0 expires; any other value, such as 1 or -1, revokes.
        when (mode) {
            0 -> scope.launch(
                Dispatchers.IO,
                block = { expireLicense(latestLicense, database) }
            )

            else -> scope.launch(
                Dispatchers.IO,
                block = { revokeLicense(latestLicense, database) }
            )
        }
    }
}
