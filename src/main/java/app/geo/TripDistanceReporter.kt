package app.geo

import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper

/**
 * The meter's sounds: a short chime for each new kilometre of the trip (when the driver keeps
 * audio chimes on) and the waiting-time alert. reportedKilometres is the number of whole kilometres
 * already reported; starting a trip sets it back to 0.
 */
object TripDistanceReporter {
    @JvmField
    var reportedKilometres: Int = 0

    /**
     * Called with the trip's total distance after each accepted step. Every whole kilometre is
     * counted once, whether or not it is heard, so turning chimes on mid-trip does not replay the
     * kilometres already driven.
     */
    @JvmStatic
    fun reportDistance(totalMeters: Double, chimeEnabled: Boolean) {
        val km = (totalMeters / 1000.0).toInt()
        if (km > reportedKilometres) {
            reportedKilometres = km
            if (chimeEnabled) {
                play(ToneGenerator.TONE_PROP_BEEP2, 400)
            }
        }
    }

    /** The waiting-time alert: a longer double tone than the kilometre chime. */
    @JvmStatic
    fun playWaitingAlert() {
        play(ToneGenerator.TONE_PROP_ACK, 1200)
    }

    private fun play(tone: Int, durationMs: Int) {
        try {
            val generator = ToneGenerator(AudioManager.STREAM_NOTIFICATION, 90)
            generator.startTone(tone, durationMs)
            // The generator holds a native player; it is let go once the tone has played, without
            // holding up the caller (the location callback runs on the main thread).
            Handler(Looper.getMainLooper()).postDelayed({ generator.release() }, durationMs + 100L)
        } catch (e: RuntimeException) {
            // No audio device (or it is busy): the meter carries on silently.
        }
    }
}
