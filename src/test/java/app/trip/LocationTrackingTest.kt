/*
 * Runs MovementAlertHandler and StateUpdaterLambda under Robolectric against plain Compose states,
 * a real AppDatabase and the settings preferences, then reads the results back from those states
 * and from the shadowed NotificationManager. JUnit builds the class anew for each test, so each
 * test gets fresh states and a fresh handler, and close() shuts the database after it.
 */
package app.trip

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.domain.location.GeoPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationTrackingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.getInstance(app)
    private val prefs = app.getSharedPreferences("taxi_settings_prefs", Context.MODE_PRIVATE)
    /**
     * One metre in degrees of latitude, at 111,194.93 m per degree, so 16.8 + 5 * metre lies about
     * 5 m north of 16.8.
     */
    private val metre = 1.0 / 111_194.93
    private val routePoints = mutableStateListOf<GeoPoint>()
    private val location = mutableStateOf(GeoPoint(0.0, 0.0, 0L, 0f))
    private val status = mutableStateOf(TripStatus.RUNNING)
    private val alert = mutableStateOf<String?>(null)
    private val lastAlert = mutableStateOf(0L)
    private val waiting = mutableStateOf(false)
    private val distance = mutableStateOf(0.0)
    /**
     * Wired to the states above, which the tests set and read; the Unconfined scope starts
     * launched work at once on the calling thread.
     */
    private val handler = MovementAlertHandler(
        prefs, app, routePoints, location, status, alert, lastAlert, waiting, mutableStateOf("T1"), distance,
        CoroutineScope(Dispatchers.Unconfined), db,
    )

    @After
    fun close() {
        // Compose applies state writes through a main-looper task; run it before Robolectric drops
        // the looper's queue, or a later compose test in this JVM never gets idle.
        shadowOf(Looper.getMainLooper()).idle()
        db.close()
        // Cleared after closing, so the next test's getInstance does not hand back this closed
        // database.
        AppDatabase.instance = null
    }

    @Test
    fun movingWhilePausedAlertsAtMostEveryTenSeconds() {
        // Paused, so moving raises an alert and adds no distance.
        status.value = TripStatus.PAUSED
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val notifications = shadowOf(manager)
        handler(GeoPoint(16.8, 96.15, 1_000L, 10f, 3f), false)
        assertEquals("PAUSED", alert.value)
        assertNotNull(notifications.getNotification(9001))

        manager.cancelAll()
        // Five metres on and one second later, inside the ten-second spacing, so nothing is posted
        // again after cancelAll.
        handler(GeoPoint(16.8 + 5 * metre, 96.15, 2_000L, 10f, 3f), false)
        assertNull(notifications.getNotification(9001))

        // Moves the last alert time back 10,001 ms, just past ten seconds, so the next move alerts
        // again without a real wait.
        lastAlert.value -= 10_001
        handler(GeoPoint(16.8 + 10 * metre, 96.15, 3_000L, 10f, 3f), false)
        assertNotNull(notifications.getNotification(9001))
        // All three moves happened while paused, so the distance stays 0.
        assertEquals(0.0, distance.value, 0.0)
    }

    @Test
    fun eitherLocationGrantCountsAsPermission() {
        val hasPermission = mutableStateOf(false)
        // Kind 0 takes the permission-result map: a coarse grant alone sets the flag, and two
        // refusals set it back to false.
        val onResult = StateUpdaterLambda(hasPermission, 0)
        onResult(mapOf(Manifest.permission.ACCESS_FINE_LOCATION to false, Manifest.permission.ACCESS_COARSE_LOCATION to true))
        assertTrue(hasPermission.value)
        onResult(mapOf(Manifest.permission.ACCESS_FINE_LOCATION to false, Manifest.permission.ACCESS_COARSE_LOCATION to false))
        assertEquals(false, hasPermission.value)
    }
}
