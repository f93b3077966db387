/*
 * Runs the app's Bluetooth printer flows end to end under Robolectric, from the settings card
 * through to the bytes a printer would receive. Each test first calls pairTwoPrinters, which bonds
 * two devices to the shadow adapter and routes socket output into the shared printed buffer. Then
 * open launches MainActivity and taps a tab of the bottom bar. The tests tap through the Compose
 * UI and check the saved preferences, the latest toast and the captured bytes. The @After step
 * drains the main looper, closes the database and clears its shared instance.
 */
package com.quanetro.app

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.Screen
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.domain.receipt.generateReceiptBitmap
import java.io.ByteArrayOutputStream
import java.io.PipedOutputStream
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowToast

/** Bluetooth printing: Robolectric's adapter holds the bonded printers, its socket takes the bytes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class PrinterTest {
    /**
     * The empty rule launches nothing itself; each test starts MainActivity through
     * ActivityScenario, and the rule finds that activity's composition.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is the preference file the tests read the saved printer name and MAC from; mode 0 is
     * private.
     */
    private val prefs = app.getSharedPreferences("taxi_settings_prefs", 0)
    private val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter

    /** What the printer received: the socket every device opens writes here. */
    private val printed = ByteArrayOutputStream()

    /**
     * The shadow device carries the given name, which is the text the tests later find on screen
     * and click.
     */
    private fun printer(name: String, mac: String): BluetoothDevice =
        ShadowBluetoothDevice.newInstance(mac).also { shadowOf(it).setName(name) }

    /**
     * Permission is granted and the adapter enabled before the bonded set is installed, so the app
     * can list both devices when the card asks. Only P1's socket is given an output stream here.
     */
    private fun pairTwoPrinters() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val p1 = printer("P1", "00:11:22:33:44:55")
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setBondedDevices(setOf(p1, printer("P2", "66:77:88:99:AA:BB")))
        val socket = p1.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
        // The subclass is never connected as a pipe: both write overloads go to printed under its
        // own monitor, so bytes the app writes from its worker thread and the test's toByteArray
        // do not interleave. Flush and close do nothing, so closing the socket leaves the captured
        // bytes readable.
        shadowOf(socket).setOutputStream(object : PipedOutputStream() {
            override fun write(b: Int) = synchronized(printed) { printed.write(b) }
            override fun write(b: ByteArray, off: Int, len: Int) = synchronized(printed) { printed.write(b, off, len) }
            override fun flush() {}
            override fun close() {}
        })
    }

    /**
     * The loop makes up to 200 rounds of 25 ms sleeps, about 5 s plus idling time. Each round
     * drains the main looper so a toast posted from background work is shown, then returns the
     * newest toast text. It returns immediately if an earlier toast is still recorded, which is
     * why the first test resets ShadowToast before printing.
     */
    private fun awaitToast(): String {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no toast")
    }

    /** The app's screen behind a tab of its bar: the settings (which host the printer card) or the history. */
    private fun open(label: String): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also {
        // The tab label appearing means the bottom bar has been composed and can take the tap.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(label).fetchSemanticsNodes().isNotEmpty() }
        // The bar takes a tap 400 ms after the last one, counted from the phone's start.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(500))
        compose.onNodeWithText(label).performClick()
    }

    /**
     * The target is scrolled into view before the click, since the settings cards sit in a
     * scrolling column.
     */
    private fun tap(text: String, substring: Boolean = false) =
        compose.onNodeWithText(text, substring).performScrollTo().performClick()

    /**
     * Draining the main looper inside the condition lets results posted from background coroutines
     * reach the composition between checks.
     */
    private fun awaitText(text: String) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @After
    fun close() {
        shadowOf(Looper.getMainLooper()).idle()
        // The database is closed after pending main-thread work has run, then the shared instance
        // field is cleared.
        AppDatabase.getInstance(app).close()
        AppDatabase.instance = null
    }

    @Test
    fun theSettingsCardListsThePairedPrintersSavesTheChoiceAndTestPrints() {
        pairTwoPrinters()
        open(Screen.Settings.label).use {
            // Tapping this escaped label makes the bonded devices appear; the check on the next
            // line finds P2's MAC among them.
            tap("\u1015\u101b\u1004\u103a\u1010\u102c \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1015\u102b")
            compose.onNodeWithText("66:77:88:99:AA:BB").assertExists()
            // Picking P1 must write both the name and the MAC keys, and the card must then show
            // them as "name (mac)".
            compose.onNodeWithText("P1").performClick()
            assertEquals("P1", prefs.getString("pref_printer_name", null))
            assertEquals("00:11:22:33:44:55", prefs.getString("pref_printer_mac", null))
            compose.onNodeWithText("P1 (00:11:22:33:44:55)").assertExists()

            ShadowToast.reset()
            tap("Test Print", substring = true)
            // The toast marks the end of the print job, so the buffer is complete when it is read.
            awaitToast()
            val bytes = printed.toByteArray()
            // copyOf(2) pads a shorter capture with zeros, so an empty buffer fails this
            // comparison rather than throwing.
            assertArrayEquals(byteArrayOf(0x1B, 0x40), bytes.copyOf(2))
            assertTrue(String(bytes).contains("BLUETOOTH PRINTER TEST"))
        }
    }

    @Test
    fun testPrintWithNoPrinterChosenAsksForOneAndSendsNothing() {
        pairTwoPrinters()
        open(Screen.Settings.label).use {
            tap("Test Print", substring = true)
            // With no printer saved, the only result is this toast; the check on the next line
            // confirms no byte reached the socket.
            assertEquals("\u1015\u101b\u1004\u103a\u1010\u102c\u1000\u102d\u102f \u1021\u101b\u1004\u103a\u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1015\u1031\u1038\u1015\u102b", awaitToast())
            assertEquals(0, printed.size())
        }
    }

    @Test
    fun printFromThePreviewSendsTheRasterSlipAndClosesTheDialog() {
        pairTwoPrinters()
        // A completed trip with a 1,500 fare, whose start and end times are 600 s apart to match
        // durationSeconds.
        val trip = LocalTrip(
            tripId = "TRIP_1", userId = "USR_LOCAL", groupId = "GRP_151", startLatitude = 16.8, startLongitude = 96.15,
            endLatitude = 16.81, endLongitude = 96.15, startTime = 1_700_000_000_000, endTime = 1_700_000_600_000,
            totalDistanceMeters = 1_000.0, durationSeconds = 600, baseFare = 1_500, totalFare = 1_500, fareConfigSnapshot = "{}", status = TripStatus.COMPLETED,
        )
        runBlocking { AppDatabase.getInstance(app).tripDao().insertTrip(trip) }
        // commit writes synchronously, so the chosen printer is stored before the activity reads
        // it.
        prefs.edit().putString("pref_printer_name", "P1").putString("pref_printer_mac", "00:11:22:33:44:55").commit()
        // The slip the receipt's preview renders for this trip (no route, no charges, no driver set).
        val place = "\u101b\u1014\u103a\u1000\u102f\u1014\u103a\u1019\u103c\u102d\u102f\u1037\u1010\u103d\u1004\u103a\u1038"
        // Only this bitmap's aspect ratio is used, to predict the total raster row count checked
        // at the end.
        val preview = generateReceiptBitmap(null, emptyList<com.quanetro.app.domain.location.GeoPoint>(), true, trip, emptyList<com.quanetro.app.data.local.entity.LocalTripCharge>(), "", "", place, place)
        // The thermal receipt of the trip summary prints on a white page.
        val thermal = runBlocking { com.quanetro.app.domain.receipt.TripSummaryGenerator.generateReceiptBitmap(trip, isThermalPrint = true) }
        assertEquals(android.graphics.Color.WHITE, thermal.getPixel(0, 0))
        // The history row shows the fare text, opening it shows the trip id, and the preview icon
        // opens a dialog with a Print button.
        open(Screen.TripList.label).use {
            awaitText("1,500 \u1000\u103b\u1015\u103a")
            compose.onNodeWithText("1,500 \u1000\u103b\u1015\u103a").performClick()
            awaitText("TRIP_1")
            compose.onNodeWithContentDescription("Print Preview").performClick()
            awaitText("Print")
            compose.onNodeWithText("Print").performClick()
            awaitToast()
            compose.waitForIdle()
            // Once the print has finished, no node with the text Print remains, which means the
            // dialog has closed.
            assertTrue(compose.onAllNodesWithText("Print").fetchSemanticsNodes().isEmpty())
            val bytes = printed.toByteArray()
            // A raster slice header each 48 rows: GS v 0, 48 bytes (384 dots, 58 mm) wide.
            var at = 5
            var rows = 0
            while (true) {
                // The scan keeps only indices at or after at, and its bound of size minus 7 keeps
                // reads up to h + 7 inside the array.
                val h = (0 until bytes.size - 7).firstOrNull { i -> i >= at && bytes[i] == 0x1D.toByte() && bytes[i + 1] == 0x76.toByte() && bytes[i + 2] == 0x30.toByte() } ?: break
                // The width sits little-endian at h+4 and h+5; 48 bytes of 8 dots each gives 384.
                assertEquals(48, bytes[h + 4] + bytes[h + 5] * 256)
                // Each byte is masked with 0xFF because Kotlin's Byte is signed. For example, the
                // bytes 0x30 and 0x00 give 48 rows.
                val sliceRows = (bytes[h + 6].toInt() and 0xFF) + (bytes[h + 7].toInt() and 0xFF) * 256
                rows += sliceRows
                // The next search skips the 8-byte header and the slice's 48 × rows data bytes; a
                // 48-row slice moves at forward by 2,312.
                at = h + 8 + 48 * sliceRows
            }
            // The expected rows are the preview scaled to 384 dots wide, truncated. For example, a
            // 400 × 800 preview gives 768 rows, which is 16 slices of 48.
            assertEquals((384 * (preview.height.toFloat() / preview.width)).toInt(), rows)
        }
    }
}
