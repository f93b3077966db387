/*
 * Drives MainActivity under Robolectric through the meter's life. The tests cover restoring a trip
 * stored as running or paused, counting distance from simulated GPS fixes, waiting charges, pause
 * and resume, and finishing to a receipt. They also cover the kilometre chime, location
 * permission, mock and paused-movement alerts, simulation mode, and the map's route, car marker
 * and orientation. Tests seed TRIP_1 and its first route point through the DAOs and launch. They
 * then feed fixes through the shadow LocationManager and advance the compose clock and main looper
 * together with settle(). Fix positions are metres north of the stored start converted to degrees
 * with metre, so the distances on screen can be checked exactly.
 */
package com.quanetro.app

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performScrollTo
import android.media.ToneGenerator
import app.geo.TripDistanceReporter
import app.navigation.Screen
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToneGenerator
import androidx.compose.ui.test.hasClickAction
import android.view.View
import android.view.ViewGroup
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalDeviceLicense
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.data.local.entity.LocalTripPoint
import com.quanetro.app.data.local.entity.LocalUser
import com.quanetro.app.service.TrackingService
import com.quanetro.app.core.model.UserRole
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
import java.time.Duration

/** The meter's trip and location jobs, from the app's start, on a phone-sized screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MeterTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = AppDatabase.getInstance(app)
    /**
     * Degrees of latitude per metre, from 111,194.93 m per degree: 11 m north is 16.8 + 11 × metre
     * ≈ 16.8000989.
     */
    private val metre = 1.0 / 111_194.93

    @After
    fun close() {
        shadowOf(Looper.getMainLooper()).idle()
        // The database is a process-wide singleton; the next test's app starts with a fresh one.
        db.close()
        AppDatabase.instance = null
    }

    private fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)

    /** Lets the meter run for [seconds]; its clocks tick on the compose test clock. */
    private fun settle(seconds: Long = 1) {
        // Each second moves the compose clock and runs the main-looper tasks due in it;
        // waitForIdle then lets compose finish recomposing.
        repeat(seconds.toInt()) {
            compose.mainClock.advanceTimeBy(1_000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        compose.waitForIdle()
    }

    /**
     * Polls for up to 10,000 ms until a node shows the text, or contains it when substring is
     * true.
     */
    private fun awaitText(text: String, substring: Boolean = false) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    /** A trip the app had started and left running, as startTrip stores it. */
    private fun runningTrip(status: TripStatus = TripStatus.RUNNING, meters: Double = 1_000.0) = runBlocking {
        // The defaults give a RUNNING trip with 1,000 m counted, shown as 1.00 km; status and
        // meters let a test start paused or just short of a kilometre.
        db.tripDao().insertTrip(
            LocalTrip(
                tripId = "TRIP_1", userId = "USR_LOCAL", groupId = "GRP_151", startLatitude = 16.8, startLongitude = 96.15,
                endLatitude = null, endLongitude = null, startTime = System.currentTimeMillis() - 60_000, endTime = null,
                totalDistanceMeters = meters, durationSeconds = 60, baseFare = 1_500, fareConfigSnapshot = "{}",
                status = status,
            )
        )
        // A single route point at the start, so the restored route and car begin at 16.8, 96.15.
        db.reportDao().insertPoint(LocalTripPoint(tripId = "TRIP_1", latitude = 16.8, longitude = 96.15, timestamp = System.currentTimeMillis() - 60_000, accuracy = 5f, speed = 0f))
    }

    /**
     * Initialised with the test instance, before any test body runs, so fix times count from the
     * test's start.
     */
    private val start = System.currentTimeMillis()

    /** A GPS fix [seconds] after the test began, [metersNorth] of where the stored trip started. */
    private fun fix(metersNorth: Double, seconds: Int) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 16.8 + metersNorth * metre
        longitude = 96.15
        // With 5 m accuracy the status line reads GPS ±5 m, which the tests wait for as a sign
        // tracking is live.
        time = start + seconds * 1_000L
        elapsedRealtimeNanos = time * 1_000_000
        accuracy = 5f
        speed = 11f
    }

    @Test
    @Config(qualifiers = "w320dp-h891dp") // the licence dialog's key field settles only on a narrow phone (see LicenseTest)
    fun startWithoutAUsableLicenceShowsTheLicenceAlertNotATrip() {
        launch().use {
            // No licence is stored yet, so START must bring up the alert and leave the meter idle.
            compose.onNodeWithText("START").performClick()
            // The alert's button that opens the licence dialog.
            compose.onNodeWithText("\u101c\u102d\u102f\u1004\u103a\u1005\u1004\u103a\u101b\u101a\u1030\u1019\u100a\u103a").assertExists()
            compose.onNodeWithText("IDLE").assertExists()
        }
        // An active licence row doesn't lift the app's own signature check: an unsigned build stays blocked.
        runBlocking {
            db.userDao().insertUser(LocalUser("U1", "Ko Aung", "09", UserRole.DRIVER, "G1"))
            db.userDao().insertLicense(
                LocalDeviceLicense("L1", "G1", "M1", "D1", "S1", 1, "ACTIVE", 0, System.currentTimeMillis() + 86_400_000, "sig")
            )
        }
        launch().use {
            compose.onNodeWithText("START").performClick()
            // The second start shows a status containing (Revoked) and stores no active trip.
            compose.onNodeWithText("(Revoked)", substring = true).assertExists()
            assertNull(runBlocking { db.tripDao().getActiveTrip() })
        }
    }

    @Test
    fun aTripLeftRunningComesBackAndTracksWaitsPausesResumesAndFinishes() {
        runningTrip()
        // Granted before launch, so tracking starts without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        launch().use {
            // Restored with its totals, and its route: the car stands where the route ends.
            awaitText("1.00 km")
            awaitText("GPS ±5 m")
            compose.onNodeWithText("RUNNING").assertExists()

            // Fixes from the GPS move the meter; the restored route ends where the trip started.
            val gps = shadowOf(app.getSystemService(LocationManager::class.java))
            // The fix at 0 m matches the route's end; the next, 11 m north a second later, adds 11
            // m: 1,000 + 11 = 1,011 m, shown as 1.01 km.
            gps.simulateLocation(fix(0.0, 10))
            gps.simulateLocation(fix(11.0, 11))
            settle()
            awaitText("1.01 km")

            // Waiting: the first ten minutes are free, then each minute costs 250.
            compose.onNodeWithText("WAITING").performClick()
            compose.onNodeWithText("\u1021\u1010\u100a\u103a\u1015\u103c\u102f\u101e\u100a\u103a").performClick()
            // Eleven minutes of waiting: ten are free and the eleventh is charged, so +250
            // appears.
            settle(11 * 60)
            awaitText("  +250", substring = true)
            // The fare ticker has saved the fare and refreshed the tracking notification.
            settle(6)
            // 1,500 + 1,011 + 250 = 2,761; the stored row is polled until the ticker has written
            // that fare.
            compose.waitUntil(10_000) { runBlocking { db.tripDao().getTripById("TRIP_1") }!!.totalFare == 2_761L }
            // last() drains every started-service intent and keeps the newest, which is the latest
            // notification update.
            val update = generateSequence { shadowOf(app).nextStartedService }.last()
            assertEquals("1.01 km  •  2,761 ကျပ်", update.getStringExtra(TrackingService.EXTRA_NOTIF_CONTENT))
            compose.onNodeWithText("STOP WAITING").performClick()
            compose.onNodeWithText("\u1021\u1010\u100a\u103a\u1015\u103c\u102f\u101e\u100a\u103a").performClick()

            compose.onNodeWithText("PAUSE").performClick()
            compose.onNodeWithText("\u101b\u1015\u103a\u1014\u102c\u1038\u1019\u100a\u103a").performClick()
            // Five seconds paused, which the finished trip must report in pauseSeconds.
            settle(5)
            compose.onNodeWithText("PAUSED").assertExists()
            compose.onNodeWithText("RESUME").performClick()
            compose.onNodeWithText("\u1006\u1000\u103a\u101c\u1000\u103a\u1019\u1031\u102c\u1004\u103a\u1038\u1019\u100a\u103a").performClick()
            settle()
            compose.onNodeWithText("RUNNING").assertExists()

            // 1,500 base + 1,011 for the distance + 250 for the charged waiting minute.
            compose.onNodeWithText("2,761").assertExists()
            compose.onNodeWithText("FINISH").performClick()
            compose.onNodeWithText("\u1015\u103c\u102e\u1038\u1006\u102f\u1036\u1038\u1019\u100a\u103a").performClick()
            settle(2)
            // The finished trip's receipt opens.
            awaitText("2,761 \u1000\u103b\u1015\u103a", substring = true)
            val saved = runBlocking { db.tripDao().getTripById("TRIP_1") }!!
            assertEquals(TripStatus.COMPLETED, saved.status)
            assertEquals(2_761L, saved.totalFare)
            // Between 660 and 719 seconds is eleven full minutes of waiting but under twelve.
            assertTrue(saved.waitingTimeSeconds in 660L..719L)
            assertTrue(saved.pauseSeconds >= 5L)
            // 1,011 m within 1 m: the waiting and paused spells added no distance.
            assertEquals(1_011.0, saved.totalDistanceMeters, 1.0)
        }
    }

    @Test
    fun theChimeSwitchedOffInTheSettingsSilencesTheNextKilometreWithoutARestart() {
        // 995 m stored, so an 11 m fix takes the total to 1,006 m, across the first kilometre,
        // where the chime would play.
        runningTrip(meters = 995.0)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // No kilometre heard yet, as a trip starts its count.
        TripDistanceReporter.reportedKilometres = 0
        launch().use {
            awaitText("GPS ±5 m")
            // The bar takes a tap 400 ms after the last one.
            ShadowSystemClock.advanceBy(Duration.ofMillis(500))
            compose.onNodeWithText(Screen.Settings.label).performClick()
            // The first toggleable node on the settings screen is taken as the chime switch; it is
            // scrolled into view before the click.
            compose.onAllNodes(isToggleable())[0].performScrollTo().performClick()
            ShadowSystemClock.advanceBy(Duration.ofMillis(500))
            // Back to the trip screen, again more than 400 ms after the previous tap.
            compose.onNodeWithText(Screen.ActiveTrip.label).performClick()
            val gps = shadowOf(app.getSystemService(LocationManager::class.java))
            gps.simulateLocation(fix(0.0, 10))
            gps.simulateLocation(fix(11.0, 11))
            settle()
            awaitText("1.01 km")
            // No TONE_PROP_BEEP2 played although the kilometre was crossed, so the switch took
            // effect in the running app.
            assertTrue(ShadowToneGenerator.getPlayedTones().none { it.type() == ToneGenerator.TONE_PROP_BEEP2 })
        }
    }

    @Test
    fun firstStartAsksForLocationAndTracksOnlyOnceGranted() {
        // No permission is granted, so the app must ask for it.
        runningTrip()
        launch().use { scenario ->
            awaitText("GPS ±5 m")
            val gps = shadowOf(app.getSystemService(LocationManager::class.java))
            var request: org.robolectric.shadows.ShadowActivity.PermissionsRequest? = null
            scenario.onActivity { request = shadowOf(it).lastRequestedPermission }
            assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request!!.requestedPermissions)
            // Without permission the fix is not counted, so the distance stays at 1.00 km.
            gps.simulateLocation(fix(11.0, 11))
            settle()
            compose.onNodeWithText("1.00 km").assertExists()

            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            scenario.onActivity {
                // Delivers the result by hand; an IntArray of zeros means PERMISSION_GRANTED for
                // every requested permission.
                it.onRequestPermissionsResult(request!!.requestCode, request!!.requestedPermissions, IntArray(request!!.requestedPermissions.size))
            }
            settle()
            // A fix at the same 11 m but a second later now counts, giving 1.01 km.
            gps.simulateLocation(fix(11.0, 12))
            settle()
            awaitText("1.01 km")
            // A mock fix is flagged and counts nothing.
            gps.simulateLocation(fix(60.0, 13).apply { isMock = true })
            awaitText("A mock location was detected")
            compose.onNodeWithText("1.01 km").assertExists()
        }
    }

    @Test
    fun movingWhilePausedAlertsTheDriver() {
        // Stored as PAUSED, so the 11 m fix counts as movement while paused.
        runningTrip(TripStatus.PAUSED)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        launch().use {
            awaitText("GPS ±5 m")
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix(11.0, 11))
            awaitText("The car is moving while the trip is paused")
            val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
            // The alert also posts a notification with id 9001.
            assertTrue(notifications.getNotification(9001) != null)
            compose.onNodeWithText("OK").performClick()
            compose.onNodeWithText("The car is moving while the trip is paused").assertDoesNotExist()
            // Dismissing the alert leaves the paused trip's distance at 1.00 km.
            compose.onNodeWithText("1.00 km").assertExists()
        }
    }

    @Test
    fun simulationDrivesAResumedTripAlongTheRouteServersRoute() {
        server.OsrmStandIn.start().usePropertyOf().use {
            runningTrip(TripStatus.PAUSED)
            // Written before launch so the app starts in simulation mode; commit writes
            // synchronously.
            app.getSharedPreferences("taxi_settings_prefs", Context.MODE_PRIVATE).edit().putBoolean("pref_simulation_mode", true).commit()
            launch().use {
                awaitText("PAUSED")
                // The restored route reaches the car through the database in real time.
                repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
                compose.onNodeWithText("RESUME").performClick()
                compose.onNodeWithText("\u1006\u1000\u103a\u101c\u1000\u103a\u1019\u1031\u102c\u1004\u103a\u1038\u1019\u100a\u103a").performClick()
                compose.onNodeWithText("SIM").assertExists()
                // The simulated car leaves the trip's last point for the route, a step a second.
                val began = System.currentTimeMillis()
                // Polls in wall time for up to 15,000 ms until 1.00 km disappears, meaning the
                // simulated car has added distance.
                while (compose.onAllNodesWithText("1.00 km").fetchSemanticsNodes().isNotEmpty() && System.currentTimeMillis() - began < 15_000) {
                    Thread.sleep(100)
                    shadowOf(Looper.getMainLooper()).idle()
                }
                compose.onNodeWithText("1.00 km").assertDoesNotExist()
                compose.onNodeWithText("RUNNING").assertExists()
                // Closing the app ends the simulation with the scope it ran in.
                it.close()
                // GpsSimulator is reached without an instance, so its state outlives the activity;
                // stopping it afterwards keeps it out of the next test.
                compose.waitUntil(5_000) { !com.quanetro.app.domain.location.GpsSimulator.isSimulating.value }
                com.quanetro.app.domain.location.GpsSimulator.stopSimulation()
            }
        }
    }

    @Test
    fun gpsOffPromptOpensTheLocationSettings() {
        val providers = shadowOf(app.getSystemService(LocationManager::class.java))
        // With both the GPS and network providers off, the app shows its GPS prompt dialog at
        // start.
        providers.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        providers.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        launch().use {
            compose.onNode(isDialog()).assertExists()
            compose.onNodeWithText("GPS \u1016\u103d\u1004\u1037\u103a\u1019\u100a\u103a").performClick()
            // Drains every started activity intent and keeps their actions; the location source
            // settings screen must be among them.
            val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.action }.toList()
            assertTrue(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS in opened)
            compose.onNode(isDialog()).assertDoesNotExist()
        }
    }

    @Test
    fun theMapDrawsTheRouteFromItsStartAndMyLocationChecksGpsAndNotifications() {
        runningTrip()
        runBlocking {
            // A second route point 0.001 degrees north, about 111 m, so the route is a two-point
            // line from the start.
            db.reportDao().insertPoint(LocalTripPoint(tripId = "TRIP_1", latitude = 16.801, longitude = 96.15, timestamp = System.currentTimeMillis(), accuracy = 5f, speed = 10f))
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        server.TileStandIn.start().usePropertyOf().use {
            launch().use { scenario ->
                awaitText("GPS ±5 m")
                var map: MapView? = null
                scenario.onActivity { map = findMap(it.window.decorView) }
                // single() requires exactly one Polyline overlay: the route.
                val route = map!!.overlays.filterIsInstance<Polyline>().single()
                assertEquals(listOf(16.8, 16.801), route.actualPoints.map { it.latitude })
                // The first Marker stands at the trip's start.
                assertEquals(16.8, map!!.overlays.filterIsInstance<Marker>().first().position.latitude, 1e-9)
                // The map follows the car and turns with its heading.
                shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix(11.0, 11).apply { bearing = 30f })
                settle()
                // A 30 degree bearing turns the map to 330 degrees, that is 360 − 30.
                assertEquals(330f, map!!.mapOrientation)
                // Centre within 1e-5 degrees, about 1.1 m, of the 11 m fix.
                assertEquals(16.8 + 11.0 * metre, map!!.mapCenter.latitude, 1e-5)

                // My location: with the GPS off it asks for the GPS, with notifications off for them.
                val providers = shadowOf(app.getSystemService(LocationManager::class.java))
                providers.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
                providers.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
                // After the providers go off, the GPS prompt dialog appears; its button closes it.
                settle()
                compose.onNode(isDialog()).assertExists()
                compose.onNodeWithText("GPS \u1016\u103d\u1004\u1037\u103a\u1019\u100a\u103a").performClick()
                compose.onNode(isDialog()).assertDoesNotExist()
                providers.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
                // Notifications are switched off, so my location next prompts for them.
                shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
                // While the trip runs the map hides its zoom buttons: its first button is my location.
                compose.onAllNodes(hasClickAction())[0].performClick()
                // The prompt's settings button opens the app notification settings screen.
                compose.onNodeWithText("Settings \u101e\u102d\u102f\u1037\u101e\u103d\u102c\u1038\u1019\u100a\u103a").performClick()
                val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.action }.toList()
                assertTrue(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS in opened)
            }
        }
    }

    @Test
    fun aRouteOfOnePointShowsItsStartAndGrowsFromIt() {
        runningTrip()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        server.TileStandIn.start().usePropertyOf().use {
            launch().use { scenario ->
                awaitText("GPS ±5 m")
                var map: MapView? = null
                scenario.onActivity { map = findMap(it.window.decorView) }
                val route = map!!.overlays.filterIsInstance<Polyline>().single()
                // A one-point route still yields a Polyline holding that point, and the first
                // marker is fully opaque.
                assertEquals(listOf(16.8), route.actualPoints.map { it.latitude })
                assertEquals(1f, map!!.overlays.filterIsInstance<Marker>().first().alpha)
                shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix(11.0, 11))
                settle()
                // The same Polyline object read before the fix now also holds the new point, so
                // the route is extended in place.
                assertEquals(listOf(16.8, 16.8 + 11.0 * metre), route.actualPoints.map { it.latitude })
            }
        }
    }

    /**
     * Depth-first search from the given view, returning the first MapView or null.
     */
    private fun findMap(view: View): MapView? = view as? MapView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findMap(group.getChildAt(it)) } }
}
