/*
 * Drives the meter's actions directly under Robolectric: StartTripAction, FareTickerLoop,
 * TripStopAction, WaitingAlertCheck and TripDistanceReporter, each fed hand-made Compose states
 * and a real AppDatabase. Results are read back from the states, from the stored trip and its
 * points, from the intents Robolectric records as started services, and from the tones
 * ShadowToneGenerator records. The ticker and stop tests share config and the same inputs, so both
 * expect a 5,750 total.
 */
package app.trip

import android.app.Application
import android.media.ToneGenerator
import android.os.BatteryManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.geo.TripDistanceReporter
import app.navigation.TripDetailRoute
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.core.model.ZoneType
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.domain.fare.FareCalculator
import com.quanetro.app.domain.fare.FareConfigSnapshot
import com.quanetro.app.domain.location.GeoPoint
import com.quanetro.app.domain.meter.ExtraChargeManager
import com.quanetro.app.service.TrackingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.withContext
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowToneGenerator

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TripMeterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.getInstance(app)
    private val config = FareConfigSnapshot(baseFare = 1_500, pricePerKm = 1_000) // 10 free minutes, then 250 a minute
    /**
     * A running trip T1 with no end. The ticker and stop tests insert it before they price it and
     * close it.
     */
    private val trip = LocalTrip(tripId = "T1", userId = "U", groupId = "G", startLatitude = 16.8, startLongitude = 96.15,
        endLatitude = null, endLongitude = null, startTime = 1, endTime = null, fareConfigSnapshot = "{}")

    @After
    fun close() {
        // Compose applies state writes through a main-looper task; run it before Robolectric drops
        // the looper's queue, or a later compose test in this JVM never gets idle.
        shadowOf(Looper.getMainLooper()).idle()
        db.close()
        AppDatabase.instance = null
    }

    /** Starting is what the licence gate guards; this begins behind it, with the start confirmed. */
    @Test
    fun startStoresANewRunningTripWithItsFirstPointAndStartsTracking() = runBlocking {
        val tripId = mutableStateOf<String?>(null)
        val status = mutableStateOf(TripStatus.IDLE)
        // All three counters start at 42, so a sum of 0 at the end shows that starting resets each
        // one.
        val counters = List(3) { mutableStateOf(42L) }
        val route = mutableStateListOf(GeoPoint(1.0, 1.0, 1, 5f))
        // coroutineScope returns only after the work launched on this scope ends, so the checks
        // below see the stored trip and its point.
        coroutineScope {
            StartTripAction(route, app, this, Robolectric.buildActivity(ComponentActivity::class.java).get(), config,
                mutableStateOf(false), tripId, mutableStateOf(900.0), counters[0], counters[1], counters[2], mutableStateOf(true),
                mutableStateOf(setOf("toll")), mutableStateOf(300L), mutableStateOf(GeoPoint(16.8, 96.15, 5, 5f)), mutableStateOf(null),
                db, status, mutableStateOf(1_500L), mutableStateOf(1_000L)) { _: Any?, _: Any? -> }.invoke()
        }
        // The id is TRIP_ followed by groups of 8, 6 and 3 digits.
        assertTrue(tripId.value!!.matches(Regex("TRIP_\\d{8}_\\d{6}_\\d{3}")))
        assertEquals(listOf(TripStatus.RUNNING, 0L, 1), listOf(status.value, counters.sumOf { it.value }, route.size))
        val stored = db.tripDao().getTripById(tripId.value!!)!!
        // The start latitude 16.8 comes from the location state, not from the route's old (1.0,
        // 1.0) point, and the stored fare is the 1,500 base.
        assertEquals(listOf(TripStatus.RUNNING, 16.8, 1_500L), listOf(stored.status, stored.startLatitude, stored.totalFare))
        assertEquals(1, db.reportDao().getPointsForTrip(tripId.value!!).size)
        // Tracking starts through startService, so Robolectric's record of started services holds
        // the action and the trip id.
        val tracking = shadowOf(app).nextStartedService
        assertEquals(listOf(TrackingService.ACTION_START, tripId.value), listOf(tracking.action, tracking.getStringExtra(TrackingService.EXTRA_TRIP_ID)))
    }

    @Test
    fun fareTickerSavesTheFareWithWaitingMinutesAndExtras() = runTest {
        db.tripDao().insertTrip(trip)
        val status = mutableStateOf(TripStatus.RUNNING)
        // The loop runs on runTest's virtual clock until the status leaves RUNNING.
        val loop = launch {
            FareTickerLoop(config, 0L, app, status, mutableStateOf("T1"), mutableStateOf(2_500.0), mutableStateOf(ZoneType.CITY),
                mutableStateOf(500L), db, mutableStateOf(900L), mutableStateOf(0L), mutableStateOf(false), mutableStateOf(0L))
        }
        // Just past five virtual seconds, enough for the loop to tick and save.
        advanceTimeBy(5_001)
        // The save runs outside the virtual scheduler, so the test polls in real time on Default
        // until a non-zero fare is stored.
        withContext(Dispatchers.Default) { while (db.tripDao().getTripById("T1")!!.totalFare == 0L) Thread.sleep(10) }
        // Leaving RUNNING ends the loop, and join waits for it to return.
        status.value = TripStatus.IDLE
        loop.join()

        // 1,500 base + 2,500 for 2.5 km + 5 charged minutes at 250 + 500 extras.
        val saved = db.tripDao().getTripById("T1")!!
        // The waiting fare comes from the 900 seconds passed in, which are 15 minutes; 10 are
        // free, so 5 × 250 = 1,250.
        assertEquals(listOf(5_750L, 1_250L, 500L), listOf(saved.totalFare, saved.waitingFare, saved.additionalChargesTotal))
        // The notification text reaches TrackingService as an extra on a start intent, with the
        // distance to two decimals and the fare with a grouping comma.
        val update = shadowOf(app).nextStartedService
        assertEquals("2.50 km  •  5,750 ကျပ်", update.getStringExtra(TrackingService.EXTRA_NOTIF_CONTENT))
    }

    @Test
    fun stopEndsTheTripSavesExtrasStopsTrackingAndResetsTheMeter() = runBlocking {
        db.tripDao().insertTrip(trip)
        // The battery now reads 65; with the 80 passed to TripStopAction, batteryUsed comes out as
        // 15.
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 65)
        val route = mutableStateListOf(GeoPoint(16.80, 96.15, 1_000, 5f))
        val status = mutableStateOf(TripStatus.RUNNING)
        val tripId = mutableStateOf<String?>("T1")
        val distance = mutableStateOf(2_500.0)
        val selected = mutableStateOf(setOf("toll"))
        // These are the same inputs as in the ticker test, so the calculation gives the 5,750
        // total and the 1,250 waiting fare checked below.
        val calculation = FareCalculator.calculate(2_500.0, config, waitingSeconds = 900, additionalCharges = 500)
        // A bare graph with the meter start and the trip-detail route, so the navigation after the
        // stop has a destination and its arguments can be read.
        val nav = NavHostController(app).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "meter") {
                composable("meter") {}
                composable(TripDetailRoute.route) {}
            }
        }
        coroutineScope {
            TripStopAction(Robolectric.buildActivity(ComponentActivity::class.java).get(), app, route, calculation, this, nav,
                mutableStateOf(null), tripId, mutableStateOf(GeoPoint(16.82, 96.16, 9_000, 5f)), mutableStateOf(80), distance,
                mutableStateOf(600L), mutableStateOf(60L), mutableStateOf(900L), selected, mutableStateOf(false), db, status,
                mutableStateOf(true), mutableStateOf(0L)).invoke()
            // These checks run before coroutineScope waits for the work launched on it.
            assertEquals(TrackingService.ACTION_STOP, shadowOf(app).nextStartedService.action)
            assertEquals("T1", nav.currentBackStackEntry?.arguments?.getString("tripId"))
            // The reset clears the status, the distance, the trip id, the picked charges and the
            // route.
            assertEquals(listOf(TripStatus.IDLE, 0.0, null, emptySet<String>(), 0),
                listOf(status.value, distance.value, tripId.value, selected.value, route.size))
        }

        // Read after the scope ends: the trip is COMPLETED with the calculation's fares and with
        // the end latitude 16.82 from the location state.
        val saved = db.tripDao().getTripById("T1")!!
        assertEquals(listOf(TripStatus.COMPLETED, 2_500.0, 5_750L, 1_250L, 500L, 16.82),
            listOf(saved.status, saved.totalDistanceMeters, saved.totalFare, saved.waitingFare, saved.additionalChargesTotal, saved.endLatitude))
        assertEquals(15, JSONObject(saved.fareConfigSnapshot).getInt("batteryUsed"))
        // Stored points: the route's one point at 16.80, then the end point at 16.82.
        assertEquals(listOf(16.80, 16.82), db.reportDao().getPointsForTrip("T1").map { it.latitude })
        // The picked charges stay stored for the trip, even though the selection state was
        // cleared.
        assertEquals(setOf("toll"), ExtraChargeManager.getSelectedExtraCharges(app, "T1"))
    }

    @Test
    fun waitingBeepsAtTenMinutesAndEachNewKilometreChimesOnce() = runBlocking {
        // At 599 seconds nothing sounds; at 600, ten minutes, a tone plays.
        WaitingAlertCheck(true, mutableStateOf(true), mutableStateOf(599L))
        WaitingAlertCheck(true, mutableStateOf(true), mutableStateOf(600L))
        // The tone is recorded off the test thread, so the test waits for it before checking the
        // order.
        while (ShadowToneGenerator.getPlayedTones().isEmpty()) Thread.sleep(10)
        // Resets the reporter's count of kilometres already chimed, so earlier calls don't change
        // this run.
        TripDistanceReporter.reportedKilometres = 0
        // 400 m reaches no kilometre; 1,000 reaches the first and chimes; 1,900 is still in the
        // first; 2,100 reaches the second and chimes. That gives two BEEP2 after the waiting ACK.
        listOf(400.0, 1_000.0, 1_900.0, 2_100.0).forEach { TripDistanceReporter.reportDistance(it, true) }
        assertEquals(listOf(ToneGenerator.TONE_PROP_ACK, ToneGenerator.TONE_PROP_BEEP2, ToneGenerator.TONE_PROP_BEEP2),
            ShadowToneGenerator.getPlayedTones().map { it.type() })
    }
}
