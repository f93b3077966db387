package app.trip.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * The taxi on the live map: a yellow disc with a white rim and a dark arrow pointing up, so the
 * map can turn the marker to the car's bearing.
 */
fun taxiMarkerIcon(context: Context): Drawable {
    val density = context.resources.displayMetrics.density
    val size = (36 * density).toInt().coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val centre = size / 2f
    paint.color = Color.WHITE
    canvas.drawCircle(centre, centre, centre, paint)
    paint.color = Color.parseColor("#FFC107")
    canvas.drawCircle(centre, centre, centre - 3 * density, paint)
    paint.color = Color.parseColor("#212121")
    val arrow = Path().apply {
        moveTo(centre, size * 0.2f)
        lineTo(size * 0.72f, size * 0.74f)
        lineTo(centre, size * 0.62f)
        lineTo(size * 0.28f, size * 0.74f)
        close()
    }
    canvas.drawPath(arrow, paint)
    return BitmapDrawable(context.resources, bitmap)
}
