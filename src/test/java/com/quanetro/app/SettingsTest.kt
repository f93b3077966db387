/*
 * Exercises the settings screen inside a launched MainActivity under Robolectric. The settings
 * helper launches the activity and taps the settings tab, converting its label when the stored
 * language is ZAWGYI. The tap and awaitText helpers drive the Compose tree. Each test then checks
 * SharedPreferences, toasts, posted notifications, started intents, the clipboard or database
 * rows. Several tests launch the activity twice to confirm that a choice survives a restart. The
 * database opened when the test class is built is closed in @After, and its shared instance is
 * cleared.
 */
package com.quanetro.app

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.assertWidthIsAtLeast
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import android.content.ClipboardManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.geo.ZawgyiConverter
import app.theme.ThemeColors
import app.theme.ThemeMode
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalTrip
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.navigation.Screen
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.TileStandIn

/** The settings screen's jobs, from the app's start, reached through the bottom bar's settings tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = AppDatabase.getInstance(app)
    /**
     * The download button's label is used both to start the download and to detect when the button
     * comes back.
     */
    private val download = "\u101b\u1014\u103a\u1000\u102f\u1014\u103a\u1019\u103c\u1031\u1015\u102f\u1036 \u1012\u1031\u102b\u1004\u103a\u1038\u101c\u102f\u1012\u103a\u1006\u103d\u1032\u1019\u100a\u103a (18.4 MB)"
    /**
     * The theme card's title, converted the same way the settings helper converts the tab label
     * when ZAWGYI is stored.
     */
    private val themeTitleZawgyi = ZawgyiConverter.convert(
        "\u1019\u103b\u1000\u103a\u1014\u103e\u102c\u1015\u103c\u1004\u103a \u1012\u102e\u1007\u102d\u102f\u1004\u103a\u1038 (UI Theme)", true,
    )
    /**
     * This is a getter, so every read goes back to the app's preference file.
     */
    private val prefs get() = app.getSharedPreferences("taxi_settings_prefs", Context.MODE_PRIVATE)

    @After
    fun close() {
        shadowOf(Looper.getMainLooper()).idle()
        db.close()
        AppDatabase.instance = null
    }

    private fun settings(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also {
        // Converting the label keeps the tab findable on a second launch after a test has stored
        // ZAWGYI.
        val tab = ZawgyiConverter.convert(Screen.Settings.label, prefs.getString("pref_language", null) == "ZAWGYI")
        compose.waitUntil(10_000) { compose.onAllNodesWithText(tab).fetchSemanticsNodes().isNotEmpty() }
        // The bar takes a tap 400 ms after the last one, counted from the phone's start.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(500))
        compose.onNodeWithText(tab).performClick()
    }

    /**
     * This matcher finds clickable, non-switch nodes inside a scrollable container that carry no
     * text themselves or in their direct children. In practice these are the icon buttons of the
     * settings column.
     */
    private val iconOnly = hasClickAction() and !isToggleable() and hasAnyAncestor(hasScrollAction()) and SemanticsMatcher("no text") {
        SemanticsProperties.Text !in it.config && it.children.none { c -> SemanticsProperties.Text in c.config }
    }

    private fun tap(text: String, substring: Boolean = false) =
        compose.onNodeWithText(text, substring).performScrollTo().performClick()

    private fun awaitText(text: String, millis: Long = 10_000, substring: Boolean = false) = compose.waitUntil(millis) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * A completed trip with a total fare of 7,700, so that text identifies its row in the history.
     */
    private fun completedTrip(id: String) = runBlocking {
        db.tripDao().insertTrip(
            LocalTrip(
                tripId = id, userId = "USR_LOCAL", groupId = "GRP_151", startLatitude = 16.8, startLongitude = 96.15,
                endLatitude = 16.81, endLongitude = 96.15, startTime = 1_000, endTime = 61_000, totalDistanceMeters = 1_000.0,
                durationSeconds = 60, baseFare = 1_500, totalFare = 7_700, fareConfigSnapshot = "{}", status = TripStatus.COMPLETED,
            )
        )
    }

    @Test
    fun fontChoiceIsSavedAndTheMeterFollowsIt() {
        settings().use {
            tap("\u1031\u1007\u102c\u1039\u1002\u103a\u102e \u1031\u1016\u102c\u1004\u1037\u1039")
            // The tap stores the choice at once, before any restart.
            assertEquals("ZAWGYI", prefs.getString("pref_language", null))
            // The cards redraw their text in Zawgyi at once, through the language listener.
            awaitText(themeTitleZawgyi)
        }
        // The second launch passes only if the stored choice is read back at start.
        settings().use { awaitText(themeTitleZawgyi) }
    }

    @Test
    fun themeSwitchesAtOnceAndAfterARestart() {
        settings().use {
            tap("\u1000\u102c\u101c\u102c\u1005\u102f\u1036 \u1005\u102d\u102f\u1015\u103c\u1031\u101e\u1031\u102c")
            // The in-memory theme state changes together with the stored key.
            assertEquals(ThemeMode.VIBRANT, ThemeColors.themeState.value)
            assertEquals("VIBRANT", prefs.getString("pref_app_theme", null))
        }
        // Resetting the in-memory state means the next launch passes only if startup restores
        // VIBRANT from the preference.
        ThemeColors.themeState.value = ThemeMode.BATTERY_SAVER
        settings().use { assertEquals(ThemeMode.VIBRANT, ThemeColors.themeState.value) }
    }

    @Test
    fun driverAndCarSavedOnTheScreenShowOnACompletedTripsReceipt() {
        completedTrip("DONE_2")
        settings().use {
            // The fields carry their labels: driver name (20), car number (22).
            compose.onNode(hasSetTextAction() and hasText("\u101a\u102c\u1009\u103a\u1019\u1031\u102c\u1004\u103a\u1038 \u1021\u1019\u100a\u103a"))
                .performScrollTo().performTextInput("U Kyaw")
            compose.onNode(hasSetTextAction() and hasText("\u1000\u102c\u1038\u1014\u1036\u1015\u102b\u1010\u103a"))
                .performScrollTo().performTextInput("YGN-7B/4321")
            tap("\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a \u101e\u102d\u1019\u103a\u1038\u1006\u100a\u103a\u1038\u1019\u100a\u103a")
            assertEquals(
                "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038 \u101e\u102d\u1019\u103a\u1038\u1006\u100a\u103a\u1038\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e",
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
            )
            // This is the same bar delay that the settings helper skips before its tab tap.
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(500))
            compose.onNodeWithText(Screen.TripList.label).performClick()
            // The trip's fare text opens it, and the receipt must then show both values typed on
            // the settings screen.
            awaitText("7,700", substring = true)
            compose.onNodeWithText("7,700", substring = true).performClick()
            awaitText("U Kyaw", substring = true)
            compose.onNodeWithText("YGN-7B/4321", substring = true).assertExists()
        }
    }

    @Test
    fun alertSwitchesWriteWhatTheAlertsReadAndTheQuickTestPostsTheAlert() {
        settings().use {
            // The first three switches of the alert card: chime, paused and waiting movement alerts.
            val switches = compose.onAllNodes(isToggleable())
            // Switches are taken by their order in the tree. Each tap flips a switch that starts
            // on.
            switches[0].performScrollTo().performClick()
            switches[1].performScrollTo().performClick()
            switches[2].performScrollTo().performClick()
            // The default given to each read is true, so each check passes only if false was
            // actually written.
            assertEquals(false, prefs.getBoolean("pref_audio_chimes", true))
            assertEquals(false, prefs.getBoolean("pref_alert_pause_movement", true))
            assertEquals(false, prefs.getBoolean("pref_alert_waiting_movement", true))
            tap("\u1001\u1031\u1010\u1039\u1010\u101b\u1015\u103a\u1014\u102c\u1038 \u101e\u1010\u102d\u1015\u1031\u1038\u1001\u103b\u1000\u103a")
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            // The quick test posts its alert under notification id 9001.
            assertTrue(notifications.getNotification(9001) != null)
        }
    }

    @Test
    fun fiveTapsUnlockDeveloperModeWhoseSwitchTurnsOnTheSimulation() {
        settings().use {
            // Four taps only show the countdown.
            repeat(4) { tap("QuaneTro 1.0.9") }
            // After four taps the developer marker must still be absent.
            compose.onNodeWithText("(Developer Mode)", substring = true).assertDoesNotExist()
            tap("QuaneTro 1.0.9")
            assertTrue(prefs.getBoolean("pref_dev_mode_unlocked", false))
            // Once unlocked, the first switch in the tree is the simulation switch.
            compose.onAllNodes(isToggleable())[0].performScrollTo().performClick()
            assertTrue(prefs.getBoolean("pref_simulation_mode", false))
            // This stops the simulator that the switch started, before the activity closes.
            com.quanetro.app.domain.location.GpsSimulator.stopSimulation()
        }
    }

    @Test
    fun theDeveloperSimulationSwitchDrivesAResumedTripAlongTheRouteStandIn() {
        // The started OsrmStandIn is closed by use when the block ends.
        server.OsrmStandIn.start().usePropertyOf().use {
            runBlocking {
                // The trip is paused, without an end, with one stored point at its start, so the
                // active-trip screen can resume it.
                db.tripDao().insertTrip(
                    LocalTrip(
                        tripId = "TRIP_1", userId = "USR_LOCAL", groupId = "GRP_151", startLatitude = 16.8, startLongitude = 96.15,
                        endLatitude = null, endLongitude = null, startTime = System.currentTimeMillis() - 60_000, endTime = null,
                        totalDistanceMeters = 1_000.0, durationSeconds = 60, baseFare = 1_500, fareConfigSnapshot = "{}", status = TripStatus.PAUSED,
                    )
                )
                db.reportDao().insertPoint(
                    com.quanetro.app.data.local.entity.LocalTripPoint(
                        tripId = "TRIP_1", latitude = 16.8, longitude = 96.15, timestamp = System.currentTimeMillis() - 60_000, accuracy = 5f, speed = 0f,
                    )
                )
            }
            settings().use {
                // The five taps unlock developer mode, and the first switch then turns the
                // simulation on, as in the previous test.
                repeat(5) { tap("QuaneTro 1.0.9") }
                compose.onAllNodes(isToggleable())[0].performScrollTo().performClick()
                org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(500))
                compose.onNodeWithText(Screen.ActiveTrip.label).performClick()
                awaitText("PAUSED")
                // These are real-time sleeps between looper drains, so work running on background
                // threads can settle before RESUME is tapped.
                repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
                compose.onNodeWithText("RESUME").performClick()
                // After RESUME, the escaped confirmation button restarts the trip, and the SIM
                // marker shows the simulation is feeding it.
                compose.onNodeWithText("\u1006\u1000\u103a\u101c\u1000\u103a\u1019\u1031\u102c\u1004\u103a\u1038\u1019\u100a\u103a").performClick()
                compose.onNodeWithText("SIM").assertExists()
                // The simulated car drives the route the stand-in answers, a step a second: the
                // trip's 1.00 km grows.
                compose.waitUntil(15_000) {
                    Thread.sleep(100)
                    shadowOf(Looper.getMainLooper()).idle()
                    // The condition holds once no node reads 1.00 km, which means the simulated
                    // positions have changed the shown distance.
                    compose.onAllNodesWithText("1.00 km").fetchSemanticsNodes().isEmpty()
                }
                compose.onNodeWithText("RUNNING").assertExists()
                com.quanetro.app.domain.location.GpsSimulator.stopSimulation()
            }
        }
    }

    @Test
    fun powerSwitchesWriteTheirReadersKeysAndAllowAsksForTheExemption() {
        settings().use {
            tap("\u1001\u103d\u1004\u1037\u103a\u1015\u103c\u102f\u1019\u100a\u103a")
            // Every queued activity intent is drained until none remains, so the exemption request
            // is found wherever it sits in the queue.
            val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.action }.toList()
            assertTrue(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS in opened)
            // The six switches after the three alert switches. Never set, each shows what its reader
            // uses: the GPS saver, auto-dim, map frame rate and radio sleep on; the taps turn them off.
            val switches = compose.onAllNodes(isToggleable())
            // These are the switches' states as first shown, before any tap.
            assertEquals(
                listOf(true, false, true, false, true, true),
                (3 until 9).map { switches[it].fetchSemanticsNode().config[SemanticsProperties.ToggleableState] == ToggleableState.On },
            )
            for (i in 3 until 9) switches[i].performScrollTo().performClick()
            // The watchdog and HUD keys are read with a false default, so each check passes only
            // if the tap wrote true.
            for (key in listOf("pref_thermal_watchdog", "pref_enable_hud_mode")) assertTrue(key, prefs.getBoolean(key, false))
            for (key in listOf(
                "pref_dynamic_gps_battery_saver", "pref_auto_screen_dimming", "pref_dynamic_map_fps", "pref_mobile_radio_sleep",
            )) assertFalse(key, prefs.getBoolean(key, true))
        }
    }

    @Test
    fun mapDownloadFetchesTheTilesStoresItsRowAndShowsDownloadedAfterARestart() {
        TileStandIn.start().usePropertyOf().use {
            settings().use {
                // The download is given up to 120 s to reach its success message.
                tap(download)
                // It reaches 100 %: the bar stands full under the success message, the row is stored.
                awaitText("\u1012\u1031\u102b\u1004\u103a\u1038\u101c\u102f\u1012\u103a \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1005\u103d\u102c \u1015\u103c\u102e\u1038\u1005\u102e\u1038\u1015\u102b\u1015\u103c\u102e!", 120_000)
                // The progress bar must be at 1.0 in the range 0 to 1 when the message shows.
                compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo(1f, 0f..1f))).assertExists()
                compose.waitUntil(120_000) {
                    shadowOf(Looper.getMainLooper()).idle()
                    // The wait holds until the YANGON map row has been stored.
                    runBlocking { db.groupDao().getMapMetadata("YANGON") } != null
                }
                awaitText("\u1012\u1031\u102b\u1004\u103a\u1038\u101c\u102f\u1012\u103a\u101b\u1015\u103c\u102e\u1038")
            }
            // A fresh launch must show the downloaded label from the stored row.
            settings().use { awaitText("\u1012\u1031\u102b\u1004\u103a\u1038\u101c\u102f\u1012\u103a\u101b\u1015\u103c\u102e\u1038") }
        }
    }

    @Test
    fun mapDownloadWhileTheTileServerIsDownStoresNothing() {
        // The tile server is closed before the activity starts, so the download runs with that
        // server down.
        val down = TileStandIn.start().usePropertyOf()
        down.close()
        settings().use {
            tap(download)
            // The button disappears as soon as the download starts.
            compose.onNodeWithText(download).assertDoesNotExist()
            // The download ends with its button back, the map not marked as downloaded.
            awaitText(download, 120_000)
            // No YANGON row may be stored, and the downloaded label must be absent.
            assertNull(runBlocking { db.groupDao().getMapMetadata("YANGON") })
            compose.onNodeWithText("\u1012\u1031\u102b\u1004\u103a\u1038\u101c\u102f\u1012\u103a\u101b\u1015\u103c\u102e\u1038").assertDoesNotExist()
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the phone's own font fills the rows
    fun eachInfoButtonAndTheTermsOpenAndClose() {
        settings().use {
            // The count is taken once, before any dialog opens.
            val count = compose.onAllNodes(iconOnly).fetchSemanticsNodes().size
            // Theme, driver and car, alerts, printer, power (card and exemption), offline map; the copy and refresh buttons open none.
            assertTrue("$count", count >= 5)
            var opened = 0
            for (i in 0 until count) {
                // Each keeps its size, the exemption's ⓘ too while the Allow button stands beside it.
                compose.onAllNodes(iconOnly)[i].performScrollTo().assertWidthIsAtLeast(20.dp).performClick()
                // Buttons that open no dialog are skipped; only those that do count toward the
                // seven.
                if (compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty()) continue
                opened++
                compose.onNodeWithText("\u1014\u102c\u1038\u101c\u100a\u103a\u1015\u102b\u1015\u103c\u102e").performClick()
                compose.onNode(isDialog()).assertDoesNotExist()
            }
            assertEquals(7, opened)
            // The terms link must open a dialog and close through the same escaped button.
            tap("Terms and conditions")
            compose.onNode(isDialog()).assertExists()
            compose.onNodeWithText("\u1014\u102c\u1038\u101c\u100a\u103a\u1015\u102b\u1015\u103c\u102e").performClick()
            compose.onNode(isDialog()).assertDoesNotExist()
        }
    }

    @Test
    @Config(qualifiers = "w320dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun onANarrowPhoneTheDeviceIdCopyButtonKeepsItsSizeAndCopiesTheId() {
        settings().use {
            // The node matched is the icon button whose parent also holds the text containing
            // "(Device ID)".
            compose.onNode(iconOnly and hasParent(hasAnyChild(hasText("(Device ID)", substring = true))))
                .performScrollTo().assertWidthIsAtLeast(24.dp).performClick()
            // It copies the ID the card shows.
            val copied = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
            compose.onNodeWithText(copied).assertExists()
        }
    }

    @Test
    fun deleteCompletedTripsRemovesThem() {
        // The trip is inserted before launch, so the delete button's label already counts it as
        // (1).
        completedTrip("DONE_1")
        settings().use {
            awaitText("Delete completed trips (1)")
            tap("Delete completed trips (1)")
            compose.waitUntil(10_000) {
                shadowOf(Looper.getMainLooper()).idle()
                // The wait holds until the trip can no longer be found by its id.
                runBlocking { db.tripDao().getTripById("DONE_1") } == null
            }
        }
    }
}
