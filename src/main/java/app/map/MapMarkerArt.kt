package app.map

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape

/**
 * Marker art for the maps, drawn in code: a yellow square for the taxi, a green dot where the trip
 * started and a red dot where it ended, so the three read apart at a glance.
 */
object MapMarkerArt {
    private val TAXI = Color.parseColor("#FFC107")
    private val START = Color.parseColor("#2E7D32")
    private val END = Color.parseColor("#C62828")

    @JvmStatic
    fun taxi(context: Context): Drawable = shape(context, RectShape(), TAXI, 22)

    @JvmStatic
    fun start(context: Context): Drawable = shape(context, OvalShape(), START, 18)

    @JvmStatic
    fun end(context: Context): Drawable = shape(context, OvalShape(), END, 18)

    private fun shape(context: Context, shape: android.graphics.drawable.shapes.Shape, color: Int, sizeDp: Int): Drawable {
        val px = (sizeDp * context.resources.displayMetrics.density).toInt()
        return ShapeDrawable(shape).apply {
            paint.color = color
            intrinsicWidth = px
            intrinsicHeight = px
        }
    }
}
