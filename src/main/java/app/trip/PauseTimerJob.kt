/*
 * Counts paused time: while the trip status stays PAUSED, adds one to pauseSeconds after each
 * one-second delay.
 */
package app.trip

import androidx.compose.runtime.MutableState
import com.quanetro.app.core.model.TripStatus
import kotlinx.coroutines.delay

suspend fun pauseTimerJob(
    tripStatus: MutableState<TripStatus>,
    pauseSeconds: MutableState<Long>
) {
    while (tripStatus.value == TripStatus.PAUSED) {
        delay(1000L)
        pauseSeconds.value += 1L
    }
}
