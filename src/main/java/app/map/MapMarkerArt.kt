package app.map

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.quanetro.app.R

/**
 * Marker art for the maps: plain placeholder images, a yellow square for the taxi, a green dot
 * where the trip started and a red dot where it ended, so the three read apart at a glance.
 */
object MapMarkerArt {
    @JvmStatic
    fun taxi(context: Context): Drawable = ContextCompat.getDrawable(context, R.drawable.marker_taxi)!!

    @JvmStatic
    fun start(context: Context): Drawable = ContextCompat.getDrawable(context, R.drawable.marker_start)!!

    @JvmStatic
    fun end(context: Context): Drawable = ContextCompat.getDrawable(context, R.drawable.marker_end)!!
}
