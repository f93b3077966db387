package app.trip

import android.content.Context
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.domain.license.LicenseState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The licence dialog's verify action: logs in with the device ID and key the dialog hands over and
 * reports the outcome to onStatus (which toasts) on the main thread, within the screen's scope.
 */
class LicenseResultHandler(
    private val scope: CoroutineScope,
    private val context: Context,
    private val database: AppDatabase,
    private val licenseState: LicenseState,
) : (String, String, (Boolean, String) -> Unit) -> Unit {
    override fun invoke(username: String, licenseKey: String, onStatus: (Boolean, String) -> Unit) {
        scope.launch(Dispatchers.Main) { loginWithLicense(context, database, username, licenseKey, onStatus, licenseState) }
    }
}
