/*
 * Adds one to the elapsed seconds after each one-second delay while the active flag holds.
 */
package app.trip

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ElapsedTimerJob(isActive: MutableState<Boolean>, elapsedSeconds: MutableState<Long>) {
    while (isActive.value) {
        delay(1000L)
        elapsedSeconds.value++
    }
}
