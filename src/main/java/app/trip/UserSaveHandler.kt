/*
 * Serves as a (name, phone) callback that saves the user profile by launching saveUser on
 * Dispatchers.IO in the given scope, so the caller returns at once without waiting for the write.
 */
package app.trip

import androidx.compose.runtime.State
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserSaveHandler(
    private val scope: CoroutineScope,
    private val currentUser: State<LocalUser?>,
    private val database: AppDatabase,
) : (String, String) -> Unit {
    override fun invoke(name: String, phone: String) {
        scope.launch(Dispatchers.IO) {
            saveUser(currentUser, database, name, phone)
        }
    }
}
