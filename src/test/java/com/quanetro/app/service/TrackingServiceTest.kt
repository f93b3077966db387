/*
 * Drives TrackingService through one whole trip under Robolectric. The test starts it in the
 * foreground, feeds simulated GPS fixes through the shadow LocationManager, and pauses, resumes
 * and stops it. Along the way it watches the trip row, its points and events, the notification
 * text and the GPS request interval. The service does its database work off the main thread, so
 * every check polls through waitFor, which idles the main looper between reads until the expected
 * state appears.
 */
package com.quanetro.app.service

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalTrip
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.getInstance(app)
    private val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @After
    fun close() {
        db.close()
        AppDatabase.instance = null
    }

    /** Idles the main looper until done() holds, while the service's IO work finishes. */
    private fun waitFor(done: () -> Boolean) {
        // After five seconds a check fails as timed out. Each pass runs the posted main-thread
        // work, then sleeps briefly so the background threads can progress.
        val end = System.currentTimeMillis() + 5_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A fix metresNorth of the start, 10 s after the previous one, at 10 m/s unless given. */
    private fun fix(metresNorth: Int, mps: Float = 10f) = Location(LocationManager.GPS_PROVIDER).apply {
        // Metres become latitude through the same metres-per-degree figure that GpsFilterTest
        // uses.
        latitude = 16.8 + metresNorth / 111_194.93
        longitude = 96.15
        // At 100 ms per metre, fixes 100 m apart are 10 s apart, which is 10 m/s and matches the
        // default speed; elapsedRealtimeNanos follows the same clock.
        time = 1_000_000L + metresNorth * 100L
        elapsedRealtimeNanos = time * 1_000_000
        accuracy = 5f
        speed = mps
    }

    /** Feeds one fix and waits for its point, and a little for the service's work after the insert. */
    private fun feed(metres: Int, points: Int, mps: Float = 10f) {
        shadowOf(locations).simulateLocation(fix(metres, mps))
        waitFor { runBlocking { db.reportDao().getPointsForTrip("T1").size } == points }
        Thread.sleep(50)
    }

    /**
     * single fails unless exactly one GPS request is registered, so a rate change must replace the
     * old request, not add a second one.
     */
    private fun gpsInterval() = shadowOf(locations).getLocationRequests(LocationManager.GPS_PROVIDER).single().intervalMillis

    @Test
    fun tracksFixesIntoTheTripAndChangesRateOnPauseAndResume() = runBlocking {
        // Without the fine-location permission and an enabled GPS provider, the service could not
        // request updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        db.tripDao().insertTrip(LocalTrip(tripId = "T1", userId = "U", groupId = "G", startLatitude = 16.8, startLongitude = 96.15,
            endLatitude = null, endLongitude = null, startTime = 1, endTime = null, fareConfigSnapshot = "{}"))

        // The fares here are 1,500 base, 1,000 per km and 2,000 minimum, as the totals below bear
        // out: 700 m gives 1,500 + 700 = 2,200.
        TrackingService.start(app, "T1", 1_500, 1_000, 2_000)
        // The start call only records the intent. The test builds the service itself and delivers
        // that intent as the first start command.
        val started = shadowOf(app).nextStartedService
        val controller = Robolectric.buildService(TrackingService::class.java, started).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals(1001, shadowOf(controller.get()).lastForegroundNotificationId)
        // While running, GPS is requested every 1,000 ms.
        assertEquals(1_000L, gpsInterval())

        // The first fix anchors; 100 m costs less than the 2,000 minimum fare.
        feed(0, 1)
        // At 100 m the fare is 1,500 + 100 = 1,600, which is raised to the 2,000 minimum.
        feed(100, 2)
        waitFor { runBlocking { db.tripDao().getTripById("T1")!!.totalFare } == 2_000L }
        // Six more fixes, 100 m apart, bring the trip to 700 m and the point count from 3 up to 8.
        for ((i, metres) in (200..700 step 100).withIndex()) feed(metres, i + 3)
        waitFor { runBlocking { db.tripDao().getTripById("T1")!!.totalFare } == 2_200L }
        assertEquals(700.0, db.tripDao().getTripById("T1")!!.totalDistanceMeters, 0.5)
        // The notification text shows the distance in km to two decimals, followed by the fare.
        waitFor { notifications.getNotification(1001).extras.getString("android.text") == "0.70 km  •  2200 ကျပ်" }
        // Two fixes in a row, the second before the first one's database work is done: 50 m each.
        for (metres in listOf(750, 800)) shadowOf(locations).simulateLocation(fix(metres))
        // Both 50 m steps must count despite the overlap: 800 m gives 2,300.
        waitFor { runBlocking { db.tripDao().getTripById("T1")!!.totalFare } == 2_300L }

        controller.withIntent(Intent(TrackingService.ACTION_PAUSE)).startCommand(0, 2)
        // Pausing slows the GPS request to 3,500 ms, and resuming restores 1,000 ms.
        assertEquals(3_500L, gpsInterval())
        controller.withIntent(Intent(TrackingService.ACTION_RESUME)).startCommand(0, 3)
        assertEquals(1_000L, gpsInterval())
        waitFor { runBlocking { db.tripEventDao().getEventsForTrip("T1").map { it.eventType }.toSet() } == setOf("PAUSE", "RESUME") }
        // Standing still: each fix stores its point, and the stop opens one waiting period.
        repeat(2) { feed(800, 11 + it, 0f) }
        // The second still fix must not open a second WAITING period.
        assertEquals(1, db.tripEventDao().getEventsForTrip("T1").count { it.eventType == "WAITING" })

        controller.withIntent(Intent(TrackingService.ACTION_STOP)).startCommand(0, 4)
        // Stopping ends the service on its own and unregisters every location listener.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty())
    }
}
