/*
 * Reproduces three meter faults under Robolectric against a seeded running trip. A relaunch must
 * keep the trip's elapsed time and put the car marker and map centre at the last stored route
 * point. A move reported while paused must not stop distance counting after resume. The tracking
 * notification's fare must match its distance even while the ticker's database save is held up.
 * Each test stores TRIP_1 and its route through the DAOs, grants fine location and launches
 * MainActivity, then feeds GPS fixes and advances the compose clock and main looper together with
 * settle().
 */
package com.quanetro.app

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.data.local.entity.LocalTripPoint
import com.quanetro.app.service.TrackingService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.CountDownLatch

/** Faults of the meter seen in use: a restored trip, a move while paused, the tracking notification. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MeterFaultsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = AppDatabase.getInstance(app)
    /**
     * Degrees of latitude per metre: a degree on a sphere of radius 6,371 km spans 111,194.93 m,
     * so 90 m north is 16.8 + 90 × metre ≈ 16.8008094.
     */
    private val metre = 1.0 / 111_194.93
    /**
     * Set once per test instance, so fix() times and stored point timestamps share one base.
     */
    private val start = System.currentTimeMillis()

    @After
    fun close() {
        shadowOf(Looper.getMainLooper()).idle()
        db.close()
        AppDatabase.instance = null
    }

    /**
     * Each second moves the compose clock and runs the main-looper tasks due in it, so the meter's
     * timers and the work they post both advance; waitForIdle then lets compose finish
     * recomposing.
     */
    private fun settle(seconds: Int = 1) {
        repeat(seconds) {
            compose.mainClock.advanceTimeBy(1_000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        compose.waitForIdle()
    }

    private fun awaitText(text: String, substring: Boolean = false) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    /** A trip left running 15:01 into it, its route [metersNorth] of its start. */
    private fun runningTrip(vararg metersNorth: Double) = runBlocking {
        // startTime 901,000 ms before start puts the trip 15:01 in, which matches durationSeconds
        // 901.
        db.tripDao().insertTrip(
            LocalTrip(
                tripId = "TRIP_1", userId = "USR_LOCAL", groupId = "GRP_151", startLatitude = 16.8, startLongitude = 96.15,
                endLatitude = null, endLongitude = null, startTime = start - 901_000, endTime = null,
                totalDistanceMeters = 1_000.0, durationSeconds = 901, baseFare = 1_500, fareConfigSnapshot = "{}",
                status = TripStatus.RUNNING,
            )
        )
        // Each point lies m metres north of the start; timestamps rise by 1 ms from a minute ago,
        // so the points stay distinct and in the given order.
        metersNorth.forEachIndexed { i, m ->
            db.reportDao().insertPoint(LocalTripPoint(tripId = "TRIP_1", latitude = 16.8 + m * metre, longitude = 96.15, timestamp = start - 60_000 + i, accuracy = 5f, speed = 0f))
        }
        // Granted after the rows are written and before launch, so tracking can begin as soon as
        // the app comes up.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun fix(metersNorth: Double, seconds: Int) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 16.8 + metersNorth * metre
        longitude = 96.15
        time = start + seconds * 1_000L
        // Milliseconds times 1,000,000 gives nanoseconds, so the fix's realtime stamp moves in
        // step with its wall time.
        elapsedRealtimeNanos = time * 1_000_000
        accuracy = 5f
        speed = 11f
    }

    /**
     * Depth-first search from the given view for the first MapView, returning null when there is
     * none.
     */
    private fun findMap(view: View): MapView? = view as? MapView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findMap(group.getChildAt(it)) } }

    @Test
    fun aRestoredTripKeepsItsRunningTimeAndItsCarAndMapStandAtTheRoutesEnd() {
        // The route runs from 0 m to 90 m north, so the restored car and map must stand at 90 m,
        // not at the trip's start.
        runningTrip(0.0, 90.0)
        server.TileStandIn.start().usePropertyOf().use {
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                awaitText("00:15:0", substring = true)
                settle(2)
                var map: MapView? = null
                scenario.onActivity { map = findMap(it.window.decorView) }
                // The last Marker overlay is taken as the car; its latitude must equal the route's
                // end to within 1e-9 degrees.
                val car = map!!.overlays.filterIsInstance<Marker>().last()
                assertEquals(16.8 + 90 * metre, car.position.latitude, 1e-9)
                // The map centre is checked more loosely: 1e-4 degrees, about 11 m.
                assertEquals(16.8 + 90 * metre, map!!.mapCenter.latitude, 1e-4)
                assertEquals(96.15, map!!.mapCenter.longitude, 1e-4)
                // Runs the meter 19 more seconds before the scenario closes.
                settle(19)
            }
        }
        // A second launch against the same database must show 00:15:2x, so the time went on
        // counting from the stored start across the close.
        ActivityScenario.launch(MainActivity::class.java).use { awaitText("00:15:2", substring = true) }
    }

    @Test
    fun aMoveWhilePausedDoesNotStopTheCountAfterTheResume() {
        // One route point at the start, with 1,000 m already counted.
        runningTrip(0.0)
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitText("GPS ±5 m")
            val gps = shadowOf(app.getSystemService(LocationManager::class.java))
            compose.onNodeWithText("PAUSE").performClick()
            compose.onNodeWithText("\u101b\u1015\u103a\u1014\u102c\u1038\u1019\u100a\u103a").performClick()
            // A 200 m jump while paused raises the moving-while-paused alert.
            gps.simulateLocation(fix(200.0, 30))
            awaitText("The car is moving while the trip is paused")
            compose.onNodeWithText("OK").performClick()
            compose.onNodeWithText("RESUME").performClick()
            compose.onNodeWithText("\u1006\u1000\u103a\u101c\u1000\u103a\u1019\u1031\u102c\u1004\u103a\u1038\u1019\u100a\u103a").performClick()
            // After resume, three fixes 100 m and 10 s apart from the paused position add 300 m to
            // the stored 1,000 m, giving 1.30 km; the 200 m covered while paused is not counted,
            // and counting carries on.
            for (step in 1..3) {
                gps.simulateLocation(fix(200.0 + 100 * step, 30 + 10 * step))
                settle()
            }
            awaitText("1.30 km")
        }
    }

    @Test
    fun theNotificationShowsTheFareForItsDistance() {
        runningTrip(0.0)
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitText("GPS ±5 m")
            // The ticker's save is held up while a fix moves the car 11 m.
            val held = CountDownLatch(1)
            val release = CountDownLatch(1)
            // A Room transaction held open on another thread keeps the meter's save from running
            // until release.
            val blocker = Thread { db.runInTransaction { held.countDown(); release.await() } }.apply { start() }
            held.await()
            // Five seconds of meter time pass while the save is stuck.
            settle(5)
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix(11.0, 11))
            settle()
            // Drains the started-service intents queued so far, so the one read after release is
            // an update sent once the save can go through.
            generateSequence { shadowOf(app).nextStartedService }.toList()
            release.countDown()
            blocker.join()
            // Idles the main looper in each poll so the resumed work can post its service intent.
            compose.waitUntil(10_000) {
                shadowOf(Looper.getMainLooper()).idle()
                shadowOf(app).peekNextStartedService() != null
            }
            val update = shadowOf(app).nextStartedService
            // 1,000 m stored + 11 m from the fix = 1,011 m, shown as 1.01 km; fare 1,500 base +
            // 1,011 for the distance = 2,511.
            assertEquals("1.01 km  •  2,511 ကျပ်", update.getStringExtra(TrackingService.EXTRA_NOTIF_CONTENT))
        }
    }
}
