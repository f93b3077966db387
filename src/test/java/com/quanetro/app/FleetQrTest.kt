/*
 * Robolectric tests launch MainActivity on a 411×891 dp screen with native graphics and check the
 * fleet QR card under the EXTRAS tab. Before each test a single toll charge is saved, and
 * openRates walks the tabs to the card. One test generates a QR and inspects the dialog's pixels.
 * The other two feed a QR back, either as a picked gallery image through pick or as a synthetic
 * preview frame from frame, and expect the confirm step. After each test, close idles the main
 * looper and closes the database.
 */
package com.quanetro.app

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.hardware.Camera
import android.os.Looper
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.core.view.children
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dialog.CameraSurfaceCallback
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.domain.meter.ExtraChargeItem
import com.quanetro.app.domain.meter.ExtraChargeManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The fare sheet's fleet QR: export as a QR, import from the gallery into "Confirm data". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FleetQrTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Saved before each test, so an import has an existing charge to replace.
     */
    private val toll = ExtraChargeItem("toll", "Toll", 500, "toll")
    // The fleet QR card's buttons: "Generate QR" and "Read QR".
    private val generateQr = "QR \u1011\u102f\u1010\u103a\u1019\u100a\u103a"
    private val readQr = "QR \u1016\u1010\u103a\u101a\u1030\u1019\u100a\u103a"
    /**
     * Label of the tab reached after EXTRAS; openRates taps it to bring up the fleet QR card.
     */
    private val ratesTab = "\u1008\u1031\u1038\u1014\u103e\u102f\u1014\u103a\u1038 \u101e\u1010\u103a\u1019\u103e\u1010\u103a\u1001\u103b\u1000\u103a\u1019\u103b\u102c\u1038"

    @Before
    fun charges() = ExtraChargeManager.saveExtraCharges(app, listOf(toll))

    @After
    fun close() {
        // Runs pending main-thread work first, so nothing the activity queued touches the database
        // after it is closed.
        shadowOf(Looper.getMainLooper()).idle()
        AppDatabase.getInstance(app).close()
        // Clears the closed database out of AppDatabase.instance so the next test does not find it
        // there.
        AppDatabase.instance = null
    }

    /**
     * Polls the semantics tree for up to 10 s until a node's text matches, whole or, with
     * substring, as a part. If nothing matches in time, it fails with a timeout.
     */
    private fun await(text: String, substring: Boolean = false) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Each screen appears asynchronously, so every tap waits for its target first. The helper
     * returns once the read QR button shows, leaving the scenario open for the caller's use block.
     */
    private fun openRates(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also {
        await("EXTRAS", substring = true)
        compose.onNodeWithText("EXTRAS", substring = true).performClick()
        await(ratesTab)
        compose.onNodeWithText(ratesTab).performClick()
        await(readQr)
    }

    @Test
    fun generateQrShowsTheCodeWithTheRates() {
        openRates().use {
            compose.onNodeWithText(generateQr).performClick()
            compose.onNodeWithContentDescription("QR Code").assertExists()
            // The summary under the code: base 1,500, per km 1,000, waiting 250 (a QR made the same
            // way is decoded back by the gallery test below).
            await("1,500 \u1000\u103b\u1015\u103a\u104a 1 km", substring = true)
            // The close button's label is drawn in a colour other than its container's.
            val root = ShadowDialog.getLatestDialog().window!!.decorView
            // Draws the dialog's whole window into an ARGB bitmap so the label's area can be read
            // pixel by pixel; native graphics mode is what makes the draw produce real pixels.
            val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            val label = compose.onNodeWithText("\u1015\u102d\u1010\u103a\u1019\u100a\u103a").fetchSemanticsNode().boundsInWindow
            // Collects every pixel inside the label's bounds. More than one distinct colour means
            // the text stands out from what lies behind it; a single colour would mean it blends
            // in.
            assertTrue((label.top.toInt() until label.bottom.toInt()).flatMap { y ->
                (label.left.toInt() until label.right.toInt()).map { x -> shot.getPixel(x, y) }
            }.toSet().size > 1)
        }
    }

    /** The picker hands back an image; the sheet's scanner decodes it. */
    private fun pick(scenario: ActivityScenario<MainActivity>, image: Bitmap) {
        // The nanoTime name gives each pick its own file, so a second pick in the same test never
        // reads the first image.
        val file = File(app.cacheDir, "pick${System.nanoTime()}.png")
        file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        compose.onNodeWithText("(Gallery)", substring = true).performClick()
        scenario.onActivity {
            val shadow = shadowOf(it)
            // Takes the recorded picker intent off the shadow's queue and answers it with
            // RESULT_OK and the file's URI, as a real picker would.
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        compose.waitForIdle()
    }

    @Test
    fun aGalleryQrReachesConfirmDataAndConfirmSavesIt_anImageWithoutOneIsRefused() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val wash = ExtraChargeItem("wash", "Wash", 700, "payment")
        // Built by the app's own encoder with base 2,000, per km 1,200, waiting 300 and the wash
        // charge, all different from the current rates.
        val qr = ExtraChargeManager.generateQrBitmap(ExtraChargeManager.buildQrPayload(2_000, 1_200, 300, listOf(wash)), 450)
        openRates().use { scenario ->
            compose.onNodeWithText(readQr).performClick()
            await("(Gallery)", substring = true)
            // A plain white 200×200 image holds no QR, so the scanner refuses it with the toast
            // checked next.
            pick(scenario, Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) })
            assertEquals("\u1015\u102f\u1036\u1010\u103d\u1004\u103a QR Code \u1019\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1015\u102b", ShadowToast.getTextOfLatestToast())
            pick(scenario, qr)
            // The per-km value 1,200 appearing shows the QR was decoded into the confirm step.
            await("1,200", substring = true)
            // The button with this label saves the shown data; the asserts after it read back the
            // saved values.
            compose.onNodeWithText("\u1021\u1010\u100a\u103a\u1015\u103c\u102f\u101e\u100a\u103a").performClick()
            compose.waitForIdle()
            assertEquals(listOf(2_000L, 1_200L, 300L), listOf(ExtraChargeManager.getBaseFare(app), ExtraChargeManager.getPricePerKm(app), ExtraChargeManager.getWaitingFeePerMinute(app)))
            // Only wash remains, so the import replaces the saved toll charge instead of adding to
            // it.
            assertEquals(listOf("wash"), ExtraChargeManager.getExtraCharges(app).map { it.id })
        }
    }

    /** A camera frame (NV21, its luminance plane first) showing the image centred on white. */
    private fun frame(image: Bitmap, width: Int, height: Int): ByteArray {
        // The image becomes a square whose side is the frame's shorter side, placed in the middle.
        // For example, a 640×480 preview gives a 480-pixel square at x offset 80 and y offset 0.
        val side = minOf(width, height)
        val scaled = Bitmap.createScaledBitmap(image, side, side, false)
        // NV21 holds width×height luminance bytes followed by half as many chroma bytes. As
        // unsigned bytes, -1 is 255 (white luminance) and -128 is 128 (neutral chroma). For
        // 640×480 that is 307,200 + 153,600 = 460,800 bytes.
        val data = ByteArray(width * height * 3 / 2) { if (it < width * height) -1 else -128 }
        for (y in 0 until side) for (x in 0 until side) {
            val pixel = scaled.getPixel(x, y)
            // Only luminance is written, as the average of red, green and blue; the chroma stays
            // neutral.
            data[(y + (height - side) / 2) * width + x + (width - side) / 2] = ((Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3).toByte()
        }
        return data
    }

    @Test
    fun aQrInTheCameraPreviewReachesConfirmData() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val wash = ExtraChargeItem("wash", "Wash", 700, "payment")
        val qr = ExtraChargeManager.generateQrBitmap(ExtraChargeManager.buildQrPayload(2_000, 1_200, 300, listOf(wash)), 450)
        openRates().use {
            compose.onNodeWithText(readQr).performClick()
            compose.waitForIdle()
            // Walks the dialog's view tree one level at a time, mapping each level to its children
            // and stopping at an empty level. single fails unless exactly one SurfaceView exists.
            val preview = ShadowDialog.getLatestDialog().window!!.decorView.let { root ->
                generateSequence(listOf(root)) { views -> views.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.ifEmpty { null } }
                    .flatten().filterIsInstance<SurfaceView>().single()
            }
            // The preview's surface appears: its callback opens the camera and reads each frame.
            val holder = shadowOf(preview).fakeSurfaceHolder
            val surface = holder.callbacks.filterIsInstance<CameraSurfaceCallback>().single()
            surface.surfaceCreated(holder)
            // The callback publishes the opened camera in cameraState; the cast fails if the value
            // is not a Camera.
            val camera = surface.cameraState.value as Camera
            val size = camera.parameters.previewSize
            // Builds the frame at the camera's reported preview size, so its byte layout matches,
            // and hands it to the camera's registered preview callback.
            shadowOf(camera).invokePreviewCallback(frame(qr, size.width, size.height))
            await("1,200", substring = true)
            compose.onNodeWithText("\u1021\u1010\u100a\u103a\u1015\u103c\u102f\u101e\u100a\u103a").assertExists()
        }
    }
}
