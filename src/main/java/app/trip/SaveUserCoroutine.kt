package app.trip

import androidx.compose.runtime.State
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalUser

/** Saves the current user with the new name/phone when a user exists. */
suspend fun saveUser(
    currentUser: State<LocalUser?>,
    database: AppDatabase,
    name: String,
    phone: String,
) {
    // With no current user, nothing is written.
    val user = currentUser.value ?: return
    // Only name and phone change; the other user fields are kept.
    database.userDao().insertUser(user.copy(name = name, phone = phone))
}
