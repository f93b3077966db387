/*
 * Robolectric tests launch MainActivity over the app's database and move between the bottom bar's
 * tabs. They check that each tab shows its own screen and that the meter tab still holds a running
 * trip. The trip helper inserts a trip row through the DAO before launch. The tab helper moves the
 * shadow clock past the bar's debounce before every tap, and the last test taps inside that window
 * to check the tap is dropped.
 */
package com.quanetro.app

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.Screen
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalTrip
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The app's frame: the bottom bar's tabs over the meter, the trip list with its receipts, and settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FrameTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = AppDatabase.getInstance(app)
    /**
     * Trip times are set relative to this, so the seeded trip is 901 s old at launch.
     */
    private val start = System.currentTimeMillis()
    private val listTitle = "\u1001\u101b\u102e\u1038\u1005\u1009\u103a\u1019\u103e\u1010\u103a\u1010\u1019\u103a\u1038"

    @After
    fun close() {
        shadowOf(Looper.getMainLooper()).idle()
        db.close()
        AppDatabase.instance = null
    }

    /**
     * Only a completed trip gets an end time, 1 s before start; a running one has none.
     */
    private fun trip(id: String, status: TripStatus, fare: Long) = runBlocking {
        val done = status == TripStatus.COMPLETED
        db.tripDao().insertTrip(
            LocalTrip(
                tripId = id, userId = "USR_LOCAL", groupId = "GRP_151", startLatitude = 16.8, startLongitude = 96.15,
                endLatitude = null, endLongitude = null, startTime = start - 901_000, endTime = if (done) start - 1_000 else null,
                totalDistanceMeters = 1_000.0, durationSeconds = 901, baseFare = 1_500, totalFare = fare, fareConfigSnapshot = "{}",
                status = status,
            )
        )
    }

    private fun awaitText(text: String, substring: Boolean = false) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    private fun shown(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    /** A tap on a tab, past the bar's 400 ms debounce of the tap before. */
    private fun tab(screen: Screen) {
        // 500 ms is more than the 400 ms window, so every tap made through this helper is
        // accepted.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        compose.onNodeWithText(screen.label).performClick()
        compose.waitForIdle()
    }

    @Test
    fun eachTabShowsItsScreenAndTheMeterKeepsTheRunningTrip() {
        trip("TRIP_1", TripStatus.RUNNING, 2_500)
        ActivityScenario.launch(MainActivity::class.java).use {
            // 901 s is 00:15:01, so the substring matches from :01 to :09, leaving a few seconds
            // for the launch.
            awaitText("00:15:0", substring = true)
            tab(Screen.TripList)
            awaitText(listTitle)
            // While the list tab is open, no elapsed time is on screen, so the list replaces the
            // meter rather than sitting beside it.
            assertTrue(!shown("00:15:", substring = true))
            tab(Screen.Settings)
            awaitText("(UI Theme)", substring = true)
            tab(Screen.ActiveTrip)
            awaitText("00:15:", substring = true)
            assertTrue(shown("RUNNING"))
        }
    }

    @Test
    fun aTripOpenedFromTheListShowsItsReceiptAndBackReturnsToTheList() {
        trip("TRIP_B", TripStatus.COMPLETED, 12_500)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            tab(Screen.TripList)
            awaitText("12,500", substring = true)
            // Tapping the fare row opens that trip's receipt, which shows the trip id.
            compose.onNodeWithText("12,500", substring = true).performClick()
            awaitText("TRIP_B")
            assertTrue(!shown(listTitle))
            // The system back dispatcher, not an on-screen button, has to bring the list back.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            awaitText(listTitle)
        }
    }

    @Test
    fun aSecondTapWithin400msIsDropped() {
        ActivityScenario.launch(MainActivity::class.java).use {
            tab(Screen.TripList)
            awaitText(listTitle)
            // 300 ms is under the 400 ms window, so this Settings tap is dropped and the list
            // stays. The tab call after it adds another 500 ms, and Settings then opens.
            ShadowSystemClock.advanceBy(Duration.ofMillis(300))
            compose.onNodeWithText(Screen.Settings.label).performClick()
            compose.waitForIdle()
            assertTrue(shown(listTitle))
            assertTrue(!shown("(UI Theme)", substring = true))
            tab(Screen.Settings)
            awaitText("(UI Theme)", substring = true)
        }
    }
}
