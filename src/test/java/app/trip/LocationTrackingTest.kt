package app.trip

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.domain.location.GeoPoint
import com.quanetro.app.domain.location.GpsFilter
import com.quanetro.app.domain.location.GpsSimulator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.OsrmStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationTrackingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.getInstance(app)
    private val prefs = app.getSharedPreferences("taxi_settings_prefs", Context.MODE_PRIVATE)
    private val metre = 1.0 / 111_194.93
    private val routePoints = mutableStateListOf<GeoPoint>()
    private val location = mutableStateOf(GeoPoint(0.0, 0.0, 0L, 0f))
    private val status = mutableStateOf(TripStatus.RUNNING)
    private val alert = mutableStateOf<String?>(null)
    private val lastAlert = mutableStateOf(0L)
    private val waiting = mutableStateOf(false)
    private val distance = mutableStateOf(0.0)
    private val handler = MovementAlertHandler(
        prefs, app, routePoints, false, location, status, alert, lastAlert, waiting, mutableStateOf("T1"), distance,
        CoroutineScope(Dispatchers.Unconfined), db,
    )

    @After
    fun close() {
        // Compose applies state writes through a main-looper task; run it before Robolectric drops
        // the looper's queue, or a later compose test in this JVM never gets idle.
        shadowOf(Looper.getMainLooper()).idle()
        db.close()
        AppDatabase.instance = null
    }

    private fun gpsFix(metersNorth: Double, time: Long, mock: Boolean = false) = Location("gps").apply {
        latitude = 16.8 + metersNorth * metre
        longitude = 96.15
        this.time = time
        elapsedRealtimeNanos = time * 1_000_000
        accuracy = 5f
        speed = 11f
        isMock = mock
    }

    @Test
    fun gpsFixesCountOnlyWhenTheFilterAcceptsThem() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        val effect = LocationUpdatesEffect(
            app, prefs, mutableStateOf(true), mutableStateOf(false), handler, status, waiting, mutableStateOf(0L), location,
        )
        val registration = effect.invoke(DisposableEffectScope()) as DisposableEffectResult
        routePoints.add(GeoPoint(16.8, 96.15, 1_000L, 5f, 11f))

        for (fix in listOf(gpsFix(11.0, 2_000), gpsFix(11.5, 3_000), gpsFix(30.0, 4_000, mock = true))) {
            shadowOf(manager).simulateLocation(fix)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The fair step counts; the 0.5 m jitter and the mock fix do not.
        assertEquals(11.0, distance.value, 0.2)
        assertEquals(2, routePoints.size)
        assertEquals("MOCK_LOCATION", alert.value)
        val stored = runBlocking {
            withTimeout(5_000) {
                while (db.reportDao().getPointsForTrip("T1").isEmpty()) delay(20)
                db.reportDao().getPointsForTrip("T1")
            }
        }
        assertEquals(listOf(2_000L), stored.map { it.timestamp })

        registration.dispose()
        assertEquals((16.8 + 30.0 * metre).toFloat(), prefs.getFloat("last_lat", 0f))
    }

    @Test
    fun movingWhilePausedAlertsAtMostEveryTenSeconds() {
        status.value = TripStatus.PAUSED
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val notifications = shadowOf(manager)
        handler(GeoPoint(16.8, 96.15, 1_000L, 10f, 3f), false)
        assertEquals("PAUSED", alert.value)
        assertNotNull(notifications.getNotification(9001))

        manager.cancelAll()
        handler(GeoPoint(16.8 + 5 * metre, 96.15, 2_000L, 10f, 3f), false)
        assertNull(notifications.getNotification(9001))

        lastAlert.value -= 10_001
        handler(GeoPoint(16.8 + 10 * metre, 96.15, 3_000L, 10f, 3f), false)
        assertNotNull(notifications.getNotification(9001))
        assertEquals(0.0, distance.value, 0.0)
    }

    @Test
    fun simulationDrivesTheRouteServersRouteOnceASecond() {
        OsrmStandIn.start().usePropertyOf().use {
            val scope = CoroutineScope(SupervisorJob())
            val start = GeoPoint(16.80, 96.15, 0L, 5f)
            GpsSimulator.startSimulation(scope, start, ProcessLocationLambda(scope, handler, 0))
            val began = System.currentTimeMillis()
            while (routePoints.size < 3 && System.currentTimeMillis() - began < 10_000) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            GpsSimulator.stopSimulation()
            scope.cancel()

            // The drive starts where the car is, so it follows the stand-in's route and not the
            // fixed fallback, and it heads for Sule Pagoda a step each second.
            assertEquals(start.latitude, routePoints[0].latitude, 1e-6)
            assertEquals(start.longitude, routePoints[0].longitude, 1e-6)
            for (i in 1..2) {
                val gap = routePoints[i].timestamp - routePoints[i - 1].timestamp
                assertTrue("gap $gap ms", gap in 900..1_500)
                assertTrue(toSule(routePoints[i]) < toSule(routePoints[i - 1]) - 5)
            }
            assertEquals(toSule(routePoints[0]) - toSule(routePoints[2]), distance.value, 1.0)
        }
    }

    @Test
    fun eitherLocationGrantCountsAsPermission() {
        val hasPermission = mutableStateOf(false)
        val onResult = StateUpdaterLambda(hasPermission, 0)
        onResult(mapOf(Manifest.permission.ACCESS_FINE_LOCATION to false, Manifest.permission.ACCESS_COARSE_LOCATION to true))
        assertTrue(hasPermission.value)
        onResult(mapOf(Manifest.permission.ACCESS_FINE_LOCATION to false, Manifest.permission.ACCESS_COARSE_LOCATION to false))
        assertEquals(false, hasPermission.value)
    }

    private fun toSule(point: GeoPoint) = GpsFilter.calculateDistanceMeters(
        point.latitude, point.longitude, GpsSimulator.SULE_PAGODA.latitude, GpsSimulator.SULE_PAGODA.longitude,
    )
}
