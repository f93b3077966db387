package com.quanetro.app

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.OsrmStandIn
import server.TileStandIn
import android.os.Looper
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (see README): runs QuaneTroApplication and MainActivity under Robolectric on a
 * phone-sized screen, with the map tile and route servers' stand-ins, lets the app settle, and
 * writes what the screen shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppLauncher {
    @Test
    fun start() {
        TileStandIn.start().usePropertyOf()
        OsrmStandIn.start().usePropertyOf()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Drawing asks the map for its tiles; they load on the map's own threads in real time, and
        // the main looper runs what they post. The second drawing is the picture.
        repeat(2) {
            view.draw(Canvas(bitmap))
            repeat(30) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            }
        }
        view.draw(Canvas(bitmap))
        val out = File(System.getProperty("quanetro.screen", "target/screen.png"))
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${out.absolutePath}")
    }
}
