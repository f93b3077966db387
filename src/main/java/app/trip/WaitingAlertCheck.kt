/*
 * Plays the waiting alert when elapsed seconds equal exactly 600, or ten minutes, while running
 * and with the alert enabled.
 */
package app.trip

import androidx.compose.runtime.MutableState
import app.geo.TripDistanceReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun WaitingAlertCheck(alertEnabled: Boolean, isRunning: MutableState<Boolean>, elapsedSeconds: MutableState<Long>) {
    if (isRunning.value && elapsedSeconds.value == 600L) {
        if (alertEnabled) {
            // A new scope means the caller's cancellation does not stop the alert.
            CoroutineScope(Dispatchers.Default).launch {
                TripDistanceReporter.playWaitingAlert()
            }
        }
    }
}
