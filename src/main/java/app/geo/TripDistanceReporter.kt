package app.geo

import android.media.AudioManager
import android.media.ToneGenerator
import kotlinx.coroutines.delay

/**
 * The meter's audio cues: a short chime for each whole kilometre a trip passes, and three beeps
 * when the waiting time reaches ten minutes. They play on the notification stream, so they follow
 * the phone's notification volume.
 */
object TripDistanceReporter {
    /** Whole kilometres already reported for the running trip; a trip start sets it back to 0. */
    @JvmField
    var counter: Int = 0

    private var tones: ToneGenerator? = null

    /**
     * Reports the trip's distance after each step. The count moves on even with chimes off, so
     * turning them on mid-trip doesn't replay the kilometres already driven.
     */
    fun reportDistance(meters: Double, chimesEnabled: Boolean) {
        val kilometres = (meters / 1000.0).toInt()
        if (kilometres <= counter) return
        counter = kilometres
        if (chimesEnabled) play(ToneGenerator.TONE_PROP_ACK, 200)
    }

    /** Three beeps half a second apart: the waiting time has reached ten minutes. */
    suspend fun playWaitingAlert() {
        repeat(3) {
            play(ToneGenerator.TONE_PROP_BEEP2, 250)
            delay(500L)
        }
    }

    @Synchronized
    private fun play(tone: Int, durationMs: Int) {
        val generator = tones ?: try {
            ToneGenerator(AudioManager.STREAM_NOTIFICATION, 90)
        } catch (e: RuntimeException) {
            // The phone has no tone generator free; the cue is skipped, the meter goes on.
            return
        }.also { tones = it }
        generator.startTone(tone, durationMs)
    }
}
