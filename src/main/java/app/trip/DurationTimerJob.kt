package app.trip

import androidx.compose.runtime.MutableState
import com.quanetro.app.core.model.TripStatus
import kotlinx.coroutines.delay

/**
 * The trip's running time: one second a second while it is RUNNING, waiting included; pauses
 * count in pauseTimerJob instead. Launched again each time the status changes.
 */
suspend fun durationTimerJob(tripStatus: MutableState<TripStatus>, durationSeconds: MutableState<Long>) {
    while (tripStatus.value == TripStatus.RUNNING) {
        delay(1000L)
        durationSeconds.value += 1L
    }
}
