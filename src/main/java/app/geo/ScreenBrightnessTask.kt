package app.geo

import android.app.Activity
import android.view.WindowManager

/**
 * Sets the activity window's brightness, posted with runOnUiThread when the screen-dimmed flag
 * changes. mode 1 dims the screen after the driver has been idle; mode 0 gives the brightness back
 * to the system setting. The window keeps FLAG_KEEP_SCREEN_ON either way, so a dimmed meter stays
 * readable.
 */
class ScreenBrightnessTask(private val activity: Activity, private val mode: Int) : Runnable {
    override fun run() {
        val window = activity.window
        val attributes = window.attributes
        attributes.screenBrightness = if (mode == 1) DIMMED_BRIGHTNESS else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        window.attributes = attributes
    }

    private companion object {
        // Low enough to save power, high enough to read the fare in a dark car.
        const val DIMMED_BRIGHTNESS = 0.05f
    }
}
