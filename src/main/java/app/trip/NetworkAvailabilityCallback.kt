/*
 * Listens for network availability and launches a license status sync in the given scope each time
 * a network becomes available.
 */
package app.trip

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.quanetro.app.data.local.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NetworkAvailabilityCallback(
    val scope: CoroutineScope,
    val context: Context,
    val database: AppDatabase,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // Launched because the callback itself cannot suspend.
        scope.launch {
            LicenseSyncOnNetwork(context, database)
        }
    }
}
