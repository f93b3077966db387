/*
 * Launches MainActivity under Robolectric and drives its Compose UI through the licence flow. The
 * tests cover opening the dialog from the start alert or the settings card, copying the device ID,
 * the periodic status request, a revoked licence pausing a running trip, and a refused key that
 * leaves nothing stored. Each test seeds the shared AppDatabase singleton through its DAOs before
 * launch. close() then idles the main looper, closes the database and clears AppDatabase.instance,
 * so the next test opens a fresh one. The status test swaps the JVM-wide default ProxySelector to
 * record the URIs the app connects to, and restores it in a finally block.
 */
package com.quanetro.app

import android.app.Application
import android.content.ClipboardManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.geo.ZawgyiConverter
import app.navigation.Screen
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.core.model.UserRole
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalDeviceLicense
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.data.local.entity.LocalUser
import com.quanetro.app.domain.license.DeviceLicenseManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.time.Duration

/** The licence dialog, its sync with the licence server and its enforcement, from the app's start. */
@RunWith(RobolectricTestRunner::class)
// A narrow phone: on wider screens a dialog holding a text field never lets Robolectric's compose
// idling settle (the field's inner layout stays pending).
@Config(qualifiers = "w320dp-h891dp")
class LicenseTest {
    /**
     * Has no activity of its own; it attaches to the compose hierarchy of whichever activity a
     * test launches through ActivityScenario.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Obtained when the test instance is built, so the seeding helpers and the launched app share
     * this one singleton until close() clears it.
     */
    private val db = AppDatabase.getInstance(app)

    @After
    fun close() {
        // Runs the tasks still queued on the main thread first, so nothing the finished activity
        // posted reaches the database after it closes.
        shadowOf(Looper.getMainLooper()).idle()
        db.close()
        // Cleared so that the next test's AppDatabase.getInstance builds a new database instead of
        // returning this closed one.
        AppDatabase.instance = null
    }

    private fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)

    /**
     * Polls the semantics tree for up to 10,000 ms until at least one node shows the text, or
     * contains it when substring is true; waitUntil fails the test on timeout.
     */
    private fun awaitText(text: String, substring: Boolean = false) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Seeds a driver user in group G1 and one licence row for G1 with the given status, expiring a
     * day (86,400,000 ms) from now, so only the status differs between tests.
     */
    private fun storedLicence(status: String) = runBlocking {
        db.userDao().insertUser(LocalUser("U1", "Ko Aung", "09", UserRole.DRIVER, "G1"))
        db.userDao().insertLicense(
            LocalDeviceLicense("L1", "G1", "M1", "D1", "S1", 1, status, 0, System.currentTimeMillis() + 86_400_000, "sig")
        )
    }

    @Test
    fun getLicenceOnTheAlertOpensTheDialogWithTheDeviceIdWhichCopies() {
        // Read before launch so the dialog's copy of the ID can be matched exactly.
        val deviceId = DeviceLicenseManager.getDeviceId(app)
        launch().use {
            // With no licence stored, START brings up the alert instead of a trip; the next click
            // is on the alert's button that opens the licence dialog.
            compose.onNodeWithText("START").performClick()
            compose.onNodeWithText("\u101c\u102d\u102f\u1004\u103a\u1005\u1004\u103a\u101b\u101a\u1030\u1019\u100a\u103a").performClick()
            // The dialog counts as open once the device ID appears in it.
            awaitText(deviceId)
            // The status line: an unsigned build is refused by the app's own signature check.
            compose.onNodeWithText("(Tampered APK detected)", substring = true).assertExists()
            compose.onNodeWithContentDescription("Copy Device ID").performClick()
            // Lets the click's clipboard write land before the primary clip is read back.
            shadowOf(Looper.getMainLooper()).idle()
            val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
            assertEquals(deviceId, clip.getItemAt(0).text.toString())
        }
    }

    @Test
    fun theStatusSyncAsksTheLicenceServerAndARefusalKeepsTheStoredLicence() {
        // An ACTIVE row, so the last assertion shows whether the status requests changed it.
        storedLicence("ACTIVE")
        val asked = mutableListOf<URI>()
        // Kept so it can be restored, since the default ProxySelector is JVM-wide and would
        // otherwise carry into later tests.
        val default = ProxySelector.getDefault()
        // The app's HTTP connections ask the default ProxySelector for a proxy per URI, so
        // recording select's argument captures each request without a server; NO_PROXY lets the
        // connection go ahead directly.
        ProxySelector.setDefault(object : ProxySelector() {
            // synchronized because select may be called on the app's network threads while the
            // test reads the list on its own thread.
            override fun select(uri: URI): List<Proxy> = listOf(Proxy.NO_PROXY).also { synchronized(asked) { asked += uri } }
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) = Unit
        })
        try {
            launch().use {
                // Once at start, then every 20 s.
                repeat(21) {
                    compose.mainClock.advanceTimeBy(1_000)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                }
                // The requests happen on real threads, so this waits in real time for the second
                // one.
                compose.waitUntil(10_000) { synchronized(asked) { asked.size } >= 2 }
            }
        } finally {
            ProxySelector.setDefault(default)
        }
        // The first recorded request is the one made at start.
        val status = synchronized(asked) { asked.first() }
        assertEquals("license-api.example", status.host)
        assertEquals("/api/license/status", status.path)
        // The refused sync must leave the stored row's status at ACTIVE.
        assertEquals("ACTIVE", runBlocking { db.userDao().getLatestLicense() }!!.status)
    }

    @Test
    fun aRevokedLicencePausesATripLeftRunningAndOpensTheDialog() {
        // A REVOKED row plus a trip stored as RUNNING, started a minute ago with 1,000 m counted;
        // at start the app must pause it, open the licence dialog and show a toast.
        storedLicence("REVOKED")
        runBlocking {
            db.tripDao().insertTrip(
                LocalTrip(
                    tripId = "TRIP_1", userId = "U1", groupId = "G1", startLatitude = 16.8, startLongitude = 96.15,
                    endLatitude = null, endLongitude = null, startTime = System.currentTimeMillis() - 60_000, endTime = null,
                    totalDistanceMeters = 1_000.0, durationSeconds = 60, baseFare = 1_500, fareConfigSnapshot = "{}",
                    status = TripStatus.RUNNING,
                )
            )
        }
        launch().use {
            awaitText("PAUSED")
            awaitText(DeviceLicenseManager.getDeviceId(app))
            assertTrue(ShadowToast.getTextOfLatestToast().isNotBlank())
        }
    }

    /**
     * The dialog's verify button text, used to find that button.
     */
    private val verify = "\u101c\u102d\u102f\u1004\u103a\u1005\u1004\u103a \u1021\u1010\u100a\u103a\u1015\u103c\u102f\u1019\u100a\u103a"

    @Test
    fun verifyIsOffWhileTheKeyIsBlankAndARefusedKeyTypedInStoresNothingAndSaysSo() {
        launch().use {
            compose.onNodeWithText("START").performClick()
            compose.onNodeWithText("\u101c\u102d\u102f\u1004\u103a\u1005\u1004\u103a\u101b\u101a\u1030\u1019\u100a\u103a").performClick()
            awaitText(verify)
            // The verify button stays disabled while the key field is empty.
            compose.onNodeWithText(verify).assertIsNotEnabled()
            // onNode fails unless exactly one node matches, so this targets the dialog's single
            // text field.
            compose.onNode(hasSetTextAction()).performTextInput("TM.eyJkZXYiOiJ4In0.c2lnbmF0dXJl")
            compose.onNodeWithText(verify).assertIsEnabled().performClick()
            // The main looper is idled inside each poll so the result of the background check can
            // post its toast; polling stops at the first toast.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.shownToastCount() > 0 }
            assertTrue(ShadowToast.getTextOfLatestToast().isNotBlank())
        }
        // After the refusal nothing was written: no licence row, no current user and an empty
        // saved key.
        assertNull(runBlocking { db.userDao().getLatestLicense() })
        assertNull(runBlocking { db.userDao().getCurrentUser() })
        assertEquals("", DeviceLicenseManager.getLastLicenseKey(app))
    }

    @Test
    fun theSettingsLicenceCardOpensTheDialog() {
        launch().use {
            // The settings tab is matched by its label as ZawgyiConverter.convert renders it with
            // false.
            val tab = ZawgyiConverter.convert(Screen.Settings.label, false)
            awaitText(tab)
            // Moves the system clock 500 ms so the bar accepts the tap; MeterTest notes that the
            // bar takes a tap only 400 ms after the last one.
            org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(500))
            compose.onNodeWithText(tab).performClick()
            val card = "\u101c\u102d\u102f\u1004\u103a\u1005\u1004\u103a\u1000\u102f\u1012\u103a \u1011\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038 / \u1005\u1005\u103a\u1006\u1031\u1038\u1019\u100a\u103a"
            // Scrolled into view first, so the click lands on a visible node.
            compose.onNodeWithText(card).performScrollTo()
            compose.onNodeWithText(card).performClick()
            awaitText(verify)
            // The dialog opened from settings shows the same signature-check status as the one
            // opened from the start alert.
            compose.onNodeWithText("(Tampered APK detected)", substring = true).assertExists()
        }
    }
}
