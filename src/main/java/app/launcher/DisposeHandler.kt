package app.launcher

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import app.geo.ScreenBrightnessTask
import org.osmdroid.views.MapView

/**
 * What leaving a screen undoes: kind 10 gives the activity's window its own brightness back, so a
 * dimmed screen does not stay dimmed; kind 11 pauses the map view that was resumed on entry.
 */
class DisposeHandler(private val kind: Int, private val target: Any) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 10) ScreenBrightnessTask(target as Activity, 0).run() else (target as MapView).onPause()
    }
}
