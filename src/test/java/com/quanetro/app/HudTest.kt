/*
 * Robolectric tests launch MainActivity with the app's database and its settings preferences file.
 * They check the HUD view of a running trip, the thermal watchdog's one-time switch to the HUD,
 * and the idle dimming of the window. ThermalMonitor and AppFlags hold process-wide state, so
 * launch resets them before each activity and close resets them after each test. Time moves only
 * through settle, which advances the Compose clock and the main looper together, one second at a
 * time.
 */
package com.quanetro.app

import android.app.Application
import android.content.Context
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.Toast
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import org.robolectric.annotation.GraphicsMode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.common.AppFlags
import app.geo.ThermalMonitor
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalTrip
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The pure black HUD, the thermal switch-over to it and the idle screen dimming, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HudTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = AppDatabase.getInstance(app)
    /**
     * The preferences file the tests write the HUD and watchdog switches into before launching.
     */
    private val prefs = app.getSharedPreferences("taxi_settings_prefs", Context.MODE_PRIVATE)

    @After
    fun close() {
        shadowOf(Looper.getMainLooper()).idle()
        db.close()
        AppDatabase.instance = null
        // Process-wide: the next test's activity registers its own listener and starts undimmed.
        ThermalMonitor.initialized = false
        ThermalMonitor.thermalStatus.value = PowerManager.THERMAL_STATUS_NONE
        AppFlags.screenDimmed = false
    }

    private fun launch(): ActivityScenario<MainActivity> {
        // Reset before every launch, since one test may launch the activity more than once.
        ThermalMonitor.initialized = false
        AppFlags.screenDimmed = false
        return ActivityScenario.launch(MainActivity::class.java)
    }

    /**
     * Each step moves the Compose clock by 1 s and runs the main looper's work due in that second,
     * so Compose timers and posted tasks advance together; settle(85) covers 85 s.
     */
    private fun settle(seconds: Int) = repeat(seconds) {
        compose.mainClock.advanceTimeBy(1_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun awaitText(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The label as its lines show it, joined by a space: a word cut at the edge or a line past the last doesn't read whole. */
    private fun assertWhole(label: String) {
        val layouts = mutableListOf<TextLayoutResult>()
        // The layout comes from the label's own unmerged node, not from a merged parent.
        compose.onNodeWithText(label, useUnmergedTree = true).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        val layout = layouts.single()
        // For example, "STOP WAITING" on two lines gives "STOP" and "WAITING", which join back
        // into the label. A break inside a word, such as "STOP WAIT" and "ING", adds a space and
        // fails.
        assertEquals(label, (0 until layout.lineCount).joinToString(" ") { label.substring(layout.getLineStart(it), layout.getLineEnd(it)).trim() })
    }

    private fun brightness(scenario: ActivityScenario<MainActivity>): Float {
        var value = 0f
        // Read on the activity's thread; BRIGHTNESS_OVERRIDE_NONE means the window follows the
        // system brightness.
        scenario.onActivity { value = it.window.attributes.screenBrightness }
        return value
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the phone's own font measures the labels
    fun theHudShowsTheRunningTripAndItsPauseButtonPausesIt() {
        runBlocking {
            // A trip running for 60 s over 1,000 m with a 1,500 base fare.
            db.tripDao().insertTrip(
                LocalTrip(
                    tripId = "TRIP_1", userId = "USR_LOCAL", groupId = "GRP_151", startLatitude = 16.8, startLongitude = 96.15,
                    endLatitude = null, endLongitude = null, startTime = System.currentTimeMillis() - 60_000, endTime = null,
                    totalDistanceMeters = 1_000.0, durationSeconds = 60, baseFare = 1_500, fareConfigSnapshot = "{}",
                    status = TripStatus.RUNNING,
                )
            )
        }
        // The settings' HUD shortcut switch shows the button; a new user's meter has none.
        launch().use { awaitText("1.00 km"); compose.onNodeWithText("HUD").assertDoesNotExist() }
        // commit writes synchronously, so the next launch reads the switch as on.
        prefs.edit().putBoolean("pref_enable_hud_mode", true).commit()
        launch().use {
            awaitText("1.00 km")
            compose.onNodeWithText("HUD").performClick()
            compose.onNodeWithText("EXIT").assertExists()
            // 1,500 base and 1,000 for the kilometre, on black instead of the meter.
            compose.onNodeWithText("2,500").assertExists()
            compose.onNodeWithText("GPS", substring = true).assertDoesNotExist()
            // The four buttons' labels show whole on a 411 dp phone, the waiting one's too.
            listOf("WAITING", "PAUSE", "FINISH", "CHARGES").forEach(::assertWhole)
            // Waiting starts and stops through the same confirm button; in between, the button
            // reads STOP WAITING, which must also fit whole.
            compose.onNodeWithText("WAITING").performClick()
            compose.onNodeWithText("\u1021\u1010\u100a\u103a\u1015\u103c\u102f\u101e\u100a\u103a").performClick()
            assertWhole("STOP WAITING")
            compose.onNodeWithText("STOP WAITING").performClick()
            compose.onNodeWithText("\u1021\u1010\u100a\u103a\u1015\u103c\u102f\u101e\u100a\u103a").performClick()

            compose.onNodeWithText("PAUSE").performClick()
            compose.onNodeWithText("\u101b\u1015\u103a\u1014\u102c\u1038\u1019\u100a\u103a").performClick()
            // One settled second lets the pause reach the HUD before its labels are checked.
            settle(1)
            compose.onNodeWithText("PAUSED").assertExists()
            compose.onNodeWithText("RESUME").assertExists()

            compose.onNodeWithText("EXIT").performClick()
            // With EXIT gone and GPS back, the meter screen is showing again.
            compose.onNodeWithText("EXIT").assertDoesNotExist()
            compose.onNodeWithText("GPS", substring = true).assertExists()
        }
    }

    @Test
    fun aHotPhoneSwitchesToTheHudOnceWithTheWatchdogOn() {
        val power = shadowOf(app.getSystemService(PowerManager::class.java))
        // Lightly warm at the start, the phone stays on the meter.
        power.setCurrentThermalStatus(PowerManager.THERMAL_STATUS_LIGHT)
        prefs.edit().putBoolean("pref_thermal_watchdog", true).commit()
        launch().use {
            awaitText("IDLE")
            settle(1)
            compose.onNodeWithText("EXIT").assertDoesNotExist()
            assertNull(ShadowToast.getLatestToast())

            // What the activity's thermal listener passes on as the phone heats up.
            ThermalMonitor.thermalStatus.value = PowerManager.THERMAL_STATUS_MODERATE
            settle(1)
            compose.onNodeWithText("EXIT").assertExists()
            // The switch comes with a single long toast.
            assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
            assertEquals(1, ShadowToast.shownToastCount())

            // Once: back on the meter, a hotter phone neither switches nor toasts again.
            compose.onNodeWithText("EXIT").performClick()
            ThermalMonitor.thermalStatus.value = PowerManager.THERMAL_STATUS_SEVERE
            settle(1)
            compose.onNodeWithText("EXIT").assertDoesNotExist()
            // The count stays at 1 after EXIT, even with a hotter SEVERE status.
            assertEquals(1, ShadowToast.shownToastCount())
        }
        // With the watchdog off, a phone that is SEVERE from the start keeps the meter and adds no
        // toast.
        prefs.edit().putBoolean("pref_thermal_watchdog", false).commit()
        power.setCurrentThermalStatus(PowerManager.THERMAL_STATUS_SEVERE)
        launch().use {
            awaitText("IDLE")
            settle(1)
            compose.onNodeWithText("EXIT").assertDoesNotExist()
            assertEquals(1, ShadowToast.shownToastCount())
        }
    }

    @Test
    fun ninetyIdleSecondsDimTheScreenAndATouchBringsItBack() {
        launch().use { scenario ->
            awaitText("IDLE")
            // 85 s is short of the 90 s idle limit, so the window is still undimmed. Six more
            // seconds reach 91 s and dim it to 0.05.
            settle(85)
            assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, brightness(scenario))
            settle(6)
            assertEquals(0.05f, brightness(scenario))

            val now = SystemClock.uptimeMillis()
            // A touch sent through the activity's dispatch path restores the brightness
            // immediately.
            scenario.onActivity { it.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0)) }
            assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, brightness(scenario))
            // The touch starts the 90 s again.
            settle(5)
            // 5 s after the touch is far short of a new 90 s, so the window stays undimmed.
            assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, brightness(scenario))
        }
    }
}
