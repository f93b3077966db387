package com.quanetro.app

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.graphics.Bitmap
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.settings.LambdaRenderer
import app.settings.PairedPrintersLoader
import app.trips.ui.PrinterOptionsCard
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.domain.receipt.TripSummaryGenerator
import java.io.ByteArrayOutputStream
import java.io.PipedOutputStream
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowToast

/** Bluetooth printing: Robolectric's adapter holds the bonded printers, its socket takes the bytes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PrinterTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = app.getSharedPreferences("taxi_settings_prefs", 0)
    private val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter

    /** What the printer received: the socket every device opens writes here. */
    private val printed = ByteArrayOutputStream()

    private fun printer(name: String, mac: String): BluetoothDevice =
        ShadowBluetoothDevice.newInstance(mac).also { shadowOf(it).setName(name) }

    private fun pairTwoPrinters() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val p1 = printer("P1", "00:11:22:33:44:55")
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setBondedDevices(setOf(p1, printer("P2", "66:77:88:99:AA:BB")))
        val socket = p1.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
        shadowOf(socket).setOutputStream(object : PipedOutputStream() {
            override fun write(b: Int) = synchronized(printed) { printed.write(b) }
            override fun write(b: ByteArray, off: Int, len: Int) = synchronized(printed) { printed.write(b, off, len) }
            override fun flush() {}
            override fun close() {}
        })
    }

    private fun awaitToast(): String {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no toast")
    }

    /** The settings screen's printer card, as its screen hosts it. */
    private fun settingsCard(scenario: ActivityScenario<MainActivity>) = scenario.onActivity { activity ->
        activity.setContent {
            val scope = rememberCoroutineScope()
            val devices = remember { mutableStateOf<Any>(emptyList<Any>()) }
            LaunchedEffect(Unit, block = PairedPrintersLoader(activity, devices, null) as suspend CoroutineScope.() -> Unit)
            Column {
                LambdaRenderer(
                    false, mutableStateOf(""), activity, devices as MutableState<String>, remember { mutableStateOf(false) },
                    remember { mutableStateOf(prefs.getString("pref_printer_name", "")!!) },
                    remember { mutableStateOf(prefs.getString("pref_printer_mac", "")!!) },
                    prefs, remember { mutableStateOf(false) }, scope,
                )(this)
            }
        }
    }

    @Test
    fun theSettingsCardListsThePairedPrintersSavesTheChoiceAndTestPrints() {
        pairTwoPrinters()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            settingsCard(scenario)
            compose.onNodeWithText("\u1015\u101b\u1004\u103a\u1010\u102c \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1015\u102b").performClick()
            compose.onNodeWithText("66:77:88:99:AA:BB").assertExists()
            compose.onNodeWithText("P1").performClick()
            assertEquals("P1", prefs.getString("pref_printer_name", null))
            assertEquals("00:11:22:33:44:55", prefs.getString("pref_printer_mac", null))
            compose.onNodeWithText("P1 (00:11:22:33:44:55)").assertExists()

            ShadowToast.reset()
            compose.onNodeWithText("Test Print", substring = true).performClick()
            awaitToast()
            val bytes = printed.toByteArray()
            assertArrayEquals(byteArrayOf(0x1B, 0x40), bytes.copyOf(2))
            assertTrue(String(bytes).contains("BLUETOOTH PRINTER TEST"))
        }
    }

    @Test
    fun testPrintWithNoPrinterChosenAsksForOneAndSendsNothing() {
        pairTwoPrinters()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            settingsCard(scenario)
            compose.onNodeWithText("Test Print", substring = true).performClick()
            assertEquals("\u1015\u101b\u1004\u103a\u1010\u102c\u1000\u102d\u102f \u1021\u101b\u1004\u103a\u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1015\u1031\u1038\u1015\u102b", awaitToast())
            assertEquals(0, printed.size())
        }
    }

    @Test
    fun printFromThePreviewSendsTheRasterSlipAndClosesTheDialog() {
        pairTwoPrinters()
        val trip = LocalTrip(
            tripId = "TRIP_1", userId = "USR_LOCAL", groupId = "GRP_151", startLatitude = 16.8, startLongitude = 96.15,
            endLatitude = 16.81, endLongitude = 96.15, startTime = 1_700_000_000_000, endTime = 1_700_000_600_000,
            totalDistanceMeters = 1_000.0, durationSeconds = 600, baseFare = 1_500, totalFare = 1_500, fareConfigSnapshot = "{}",
        )
        val preview = runBlocking { TripSummaryGenerator.generateReceiptBitmap(trip, isThermalPrint = true) }
        val showDialog = mutableStateOf(true)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.setContent {
                    val scope = rememberCoroutineScope()
                    Column {
                        PrinterOptionsCard(activity, remember { mutableStateOf(false) }, showDialog, remember { mutableStateOf<Bitmap?>(preview) }, "00:11:22:33:44:55", scope, false)
                    }
                }
            }
            compose.onNodeWithText("Print").performClick()
            awaitToast()
            assertFalse(showDialog.value)
            val bytes = printed.toByteArray()
            // A raster slice header each 48 rows: GS v 0, 48 bytes (384 dots, 58 mm) wide.
            var at = 5
            var rows = 0
            while (true) {
                val h = (0 until bytes.size - 7).firstOrNull { i -> i >= at && bytes[i] == 0x1D.toByte() && bytes[i + 1] == 0x76.toByte() && bytes[i + 2] == 0x30.toByte() } ?: break
                assertEquals(48, bytes[h + 4] + bytes[h + 5] * 256)
                val sliceRows = (bytes[h + 6].toInt() and 0xFF) + (bytes[h + 7].toInt() and 0xFF) * 256
                rows += sliceRows
                at = h + 8 + 48 * sliceRows
            }
            assertEquals(preview.height * 384 / preview.width, rows)
        }
    }
}
