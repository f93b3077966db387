/*
 * Wraps license activation as a three-string callback that launches an IO coroutine passing the
 * device id, key, name and phone to activateLicense.
 */
package app.trip

import com.quanetro.app.data.local.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveCustomerAction(
    private val scope: CoroutineScope,
    private val database: AppDatabase,
    private val deviceId: String
) : (String, String, String) -> Unit {
    /**
     * Returns at once, and the launched job is not returned to the caller.
     */
    override fun invoke(key: String, name: String, phone: String) {
        scope.launch(
            Dispatchers.IO,
            block = { activateLicense(database, deviceId, key, name, phone) }
        )
    }
}
