package app.trip

import android.app.Activity
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import app.geo.ScreenBrightnessTask
import app.common.AppFlags
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.domain.location.GeoPoint
import kotlinx.coroutines.delay

/**
 * Runs until the calling coroutine is cancelled, one tick per second. dimmingIdleSeconds counts
 * ticks, not wall-clock seconds.
 */
internal suspend fun ScreenDimmingLoop(prefs: SharedPreferences, activity: Activity, dimmingIdleSeconds: MutableState<Long>, currentLocation: MutableState<GeoPoint>, isDimmingSuppressed: MutableState<Boolean>, tripStatus: MutableState<TripStatus>) {
    delay(1000L)
    while (true) {
        val dimmingEnabled = prefs.getBoolean("pref_auto_screen_dimming", true)
        if (!dimmingEnabled) {
            dimmingIdleSeconds.value = 0L
            // The flag is flipped before posting, so the UI task is posted once per change rather
            // than every tick.
            if (AppFlags.screenDimmed) {
                AppFlags.screenDimmed = false
                activity.runOnUiThread(ScreenBrightnessTask(activity, 0))
            }
        } else {
            // Speed is metres per second. For example, 0.4 m/s × 3.6 = 1.44 km/h, which is below
            // the 1.5 threshold.
            val speedKmh = currentLocation.value.speed * 3.6
            // Idle seconds count up while slow or outside a running trip, unless dimming is
            // suppressed; dim after 90 of them
            if ((speedKmh < 1.5 || tripStatus.value != TripStatus.RUNNING) && !isDimmingSuppressed.value) {
                // Past 90 yet not dimmed: a touch or the trip woke the screen, so the 90 s start again.
                if (dimmingIdleSeconds.value >= 90 && !AppFlags.screenDimmed) dimmingIdleSeconds.value = 0L
                dimmingIdleSeconds.value++
                if (dimmingIdleSeconds.value >= 90 && !AppFlags.screenDimmed) {
                    AppFlags.screenDimmed = true
                    activity.runOnUiThread(ScreenBrightnessTask(activity, 1))
                }
            } else {
                // Any movement during a running trip, or a suppression, resets the count, so
                // dimming needs 90 consecutive idle ticks.
                dimmingIdleSeconds.value = 0L
                if (AppFlags.screenDimmed) {
                    AppFlags.screenDimmed = false
                    activity.runOnUiThread(ScreenBrightnessTask(activity, 0))
                }
            }
        }
        delay(1000L)
    }
}
