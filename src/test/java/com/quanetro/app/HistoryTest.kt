/*
 * Robolectric tests with native graphics seed trips, route points and charges through the DAOs,
 * then open the trip list from MainActivity. They check the list, its two delete paths, the
 * receipt with its osmdroid map, and the receipt image handed to share targets. Seeding must
 * happen before openHistory launches the activity. The screens load from the database
 * asynchronously, so the tests wait on text, on the map's overlays or on started intents.
 * FileProvider's static cache is cleared before each test, and the database is closed and cleared
 * from AppDatabase.instance after each test.
 */
package com.quanetro.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quanetro.app.core.model.AdditionalChargeType
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.data.local.entity.LocalTripCharge
import com.quanetro.app.data.local.entity.LocalTripPoint
import com.quanetro.app.domain.receipt.generateReceiptBitmap
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.navigation.Screen
import org.robolectric.annotation.GraphicsMode

/** Trip history and receipts, from the app's start: the list, delete, the receipt, share and Zello. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class HistoryTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = AppDatabase.getInstance(app)
    private val kyat = "\u1000\u103b\u1015\u103a"
    private val now = System.currentTimeMillis()
    /**
     * Passed for both place strings when the receipt is rendered directly for comparison.
     */
    private val place = "\u101b\u1014\u103a\u1000\u102f\u1014\u103a\u1019\u103c\u102d\u102f\u1037\u1010\u103d\u1004\u103a\u1038"

    @Before
    fun forgetFileProviderRoots() {
        // FileProvider keeps each authority's roots for the process; every test's app has its own cache dir.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    @After
    fun close() {
        shadowOf(Looper.getMainLooper()).idle()
        db.close()
        AppDatabase.instance = null
    }

    /**
     * Waits for the tab bar to be composed before moving the clock and tapping the trip list tab.
     */
    private fun openHistory(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also {
        compose.waitUntil(10_000) { compose.onAllNodesWithText(Screen.TripList.label).fetchSemanticsNodes().isNotEmpty() }
        // The bar takes a tap 400 ms after the last one, counted from the phone's start.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(500))
        compose.onNodeWithText(Screen.TripList.label).performClick()
    }

    private fun awaitText(text: String, substring: Boolean = false) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Creates a trip minutesAgo minutes old, lasting 720 s over 2,345 m, with one route point a
     * minute in. A completed trip also gets an end point, an end time and a 500 charge; a running
     * one gets none of these.
     */
    private fun trip(id: String, minutesAgo: Long, fare: Long, status: TripStatus = TripStatus.COMPLETED) = runBlocking {
        val start = now - minutesAgo * 60_000
        val done = status == TripStatus.COMPLETED
        db.tripDao().insertTrip(
            LocalTrip(
                tripId = id, userId = "USR_LOCAL", groupId = "GRP_151", startLatitude = 16.80, startLongitude = 96.15,
                endLatitude = if (done) 16.81 else null, endLongitude = if (done) 96.16 else null, startTime = start,
                endTime = if (done) start + 720_000 else null, totalDistanceMeters = 2_345.0, durationSeconds = 720,
                baseFare = 1_500, distanceFare = 2_345, additionalChargesTotal = if (done) 500 else 0, totalFare = fare,
                fareConfigSnapshot = "{}", status = status,
            )
        )
        db.reportDao().insertPoint(LocalTripPoint(tripId = id, latitude = 16.805, longitude = 96.155, timestamp = start + 60_000, accuracy = 5f, speed = 5f))
        if (done) db.chargeDao().insertCharge(LocalTripCharge(tripId = id, title = "Toll", type = AdditionalChargeType.values().first(), amount = 500))
    }

    /**
     * Every view under root, root first and depth first; used to find the MapView among the
     * activity's views.
     */
    private fun views(root: View): Sequence<View> =
        sequenceOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /**
     * Two completed trips, 120 and 60 minutes old, and a running one 5 minutes old with a fare of
     * 3,000.
     */
    private fun threeTrips() {
        trip("TRIP_A", 120, 4_345)
        trip("TRIP_B", 60, 12_500)
        trip("TRIP_C", 5, 3_000, TripStatus.RUNNING)
    }

    @Test
    fun theListShowsEveryTripAndACompletedOneOpensItsReceiptWithItsRoute() {
        threeTrips()
        openHistory().use { scenario ->
            awaitText("12,500 $kyat")
            compose.onNodeWithText("4,345 $kyat").assertExists()
            // The running trip shows the meter's live values and status.
            compose.onNodeWithText("\u1019\u1031\u102c\u1004\u103a\u1038\u1014\u103e\u1004\u103a\u1014\u1031\u1006\u1032").assertExists()
            // 2,345 m shows as 2.35 KM on all three rows, the running one included.
            assertEquals(3, compose.onAllNodesWithText("2.35 KM", substring = true).fetchSemanticsNodes().size)

            compose.onNodeWithText("12,500 $kyat").performClick()
            // The receipt shows the trip id, the 12,500 total, the 1,500 base fare and the +500
            // charge.
            awaitText("TRIP_B")
            compose.onNodeWithText("12,500 $kyat").assertExists()
            compose.onNodeWithText("1,500 $kyat").assertExists()
            compose.onNodeWithText("+500 $kyat").assertExists()
            // The route's points come from Room's own thread, after the receipt's first frame.
            compose.waitUntil(30_000) {
                // Idling the main looper inside the wait runs the posted map update; each poll
                // then reads the overlays on the activity's thread.
                shadowOf(Looper.getMainLooper()).idle()
                var drawn = false
                scenario.onActivity { activity -> drawn = views(activity.window.decorView).filterIsInstance<MapView>().any { it.overlays.any { o -> o is Polyline } } }
                drawn
            }
            scenario.onActivity { activity ->
                val map = views(activity.window.decorView).filterIsInstance<MapView>().single()
                // One route line and two markers, one for each end of the trip.
                assertEquals(1, map.overlays.filterIsInstance<Polyline>().size)
                assertEquals(2, map.overlays.filterIsInstance<Marker>().size)
            }
            // The top bar's back arrow returns to the list.
            compose.onNodeWithText("4,345 $kyat").assertDoesNotExist()
            compose.onNodeWithContentDescription("Back").performClick()
            awaitText("4,345 $kyat")
        }
    }

    /**
     * Sums actualPoints over every Polyline on every MapView and waits until the total equals
     * points exactly.
     */
    private fun awaitRoute(scenario: ActivityScenario<MainActivity>, points: Int) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        var drawn = 0
        scenario.onActivity { activity ->
            drawn = views(activity.window.decorView).filterIsInstance<MapView>().flatMap { it.overlays.filterIsInstance<Polyline>() }.sumOf { it.actualPoints.size }
        }
        drawn == points
    }

    @Test
    fun routePointsStoredAfterTheTripAreAllDrawn() {
        trip("TRIP_B", 60, 12_500)
        // With the seeded point removed, the route holds only the trip's start and end.
        runBlocking { db.reportDao().deletePointsForTrip("TRIP_B") }
        openHistory().use { scenario ->
            awaitText("12,500 $kyat")
            compose.onNodeWithText("12,500 $kyat").performClick()
            // The trip's start and end are drawn first; its five points are stored after.
            awaitRoute(scenario, 2)
            runBlocking {
                // Stores five points while the receipt is open, each 0.0015° further in both axes;
                // 2 + 5 gives the 7 awaited next.
                db.reportDao().insertPoints((1..5).map { LocalTripPoint(tripId = "TRIP_B", latitude = 16.80 + it * 0.0015, longitude = 96.15 + it * 0.0015, timestamp = now + it, accuracy = 5f, speed = 5f) })
            }
            awaitRoute(scenario, 7)
        }
    }

    /**
     * The selection button's two labels: after select all it shows selectNone, and after that
     * selectAll again.
     */
    private val selectAll = "\u1021\u102c\u1038\u101c\u102f\u1036\u1038\u101b\u103d\u1031\u1038\u1019\u100a\u103a"
    private val selectNone = "\u1021\u102c\u1038\u101c\u102f\u1036\u1038\u1016\u103c\u102f\u1010\u103a\u1019\u100a\u103a"

    @Test
    fun twoSelectedTripsAreDeletedWithTheirPointsAndNothingSelectedDeletesNothing() {
        threeTrips()
        openHistory().use {
            awaitText("12,500 $kyat")
            compose.onNodeWithContentDescription("Multi-select").performClick()
            // Delete with nothing selected asks nothing.
            compose.onNodeWithContentDescription("Delete").performClick()
            // This label is the delete dialog's confirm button, tapped further down. No such node
            // exists here, so no dialog opened.
            assertTrue(compose.onAllNodesWithText("\u1016\u103b\u1000\u103a\u1019\u100a\u103a").fetchSemanticsNodes().isEmpty())
            // Select all takes both completed trips, and then none; the running trip is never taken.
            compose.onNodeWithText(selectAll).performClick()
            compose.onNodeWithText(selectNone).performClick()
            compose.onNodeWithText(selectAll).assertExists()
            // In selection mode, tapping a row selects it instead of opening its receipt.
            compose.onNodeWithText("12,500 $kyat").performClick()
            compose.onNodeWithText("4,345 $kyat").performClick()
            compose.onNodeWithContentDescription("Delete").performClick()
            compose.onNodeWithText("\u1016\u103b\u1000\u103a\u1019\u100a\u103a").performClick()
            // Deletion finishes asynchronously, so the count is polled; the 1 trip left is the
            // running TRIP_C.
            compose.waitUntil(10_000) { runBlocking { db.tripDao().getTripCount() } == 1 }
            // The deleted trips lose their points and charges, while TRIP_C keeps its one point.
            assertEquals(0, runBlocking { db.reportDao().getPointsForTrip("TRIP_B") }.size)
            assertEquals(0, runBlocking { db.chargeDao().getChargesForTrip("TRIP_A") }.size)
            assertEquals(1, runBlocking { db.reportDao().getPointsForTrip("TRIP_C") }.size)
        }
    }

    @Test
    fun oneTripIsDeletedWithItsRowsTrashButtonAfterItsConfirm() {
        threeTrips()
        // A second charge on TRIP_B, so the delete has to remove more than one charge row.
        runBlocking { db.chargeDao().insertCharge(LocalTripCharge(tripId = "TRIP_B", title = "Parking", type = AdditionalChargeType.values().first(), amount = 300)) }
        openHistory().use {
            awaitText("12,500 $kyat")
            // The row's trash button is its one button without a label.
            compose.onNode(hasClickAction() and hasAnyAncestor(hasText("12,500 $kyat")) and !hasText("", substring = true)).performClick()
            compose.onNodeWithText("\u1016\u103b\u1000\u103a\u1019\u100a\u103a").performClick()
            compose.waitUntil(10_000) { runBlocking { db.tripDao().getTripById("TRIP_B") } == null }
            assertEquals(0, runBlocking { db.reportDao().getPointsForTrip("TRIP_B") }.size)
            assertEquals(0, runBlocking { db.chargeDao().getChargesForTrip("TRIP_B") }.size)
            // TRIP_A and TRIP_C remain.
            assertEquals(2, runBlocking { db.tripDao().getTripCount() })
        }
    }

    @Test
    fun anEmptyHistorySaysSo() {
        openHistory().use { awaitText("\u1001\u101b\u102e\u1038\u1005\u1009\u103a\u1019\u103e\u1010\u103a\u1010\u1019\u103a\u1038 \u1019\u101b\u103e\u102d\u101e\u1031\u1038\u1015\u102b") }
    }

    /**
     * Opens TRIP_B's receipt and then its share preview, returning once the preview's Back button
     * is composed.
     */
    private fun openReceipt(scenario: ActivityScenario<MainActivity>) {
        awaitText("12,500 $kyat")
        compose.onNodeWithText("12,500 $kyat").performClick()
        awaitText("TRIP_B")
        compose.onNodeWithContentDescription("Share Preview").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Back").fetchSemanticsNodes().isNotEmpty() }
    }

    /** The receipt's intent: the app's start asks for permissions first. */
    private fun startedActivity(scenario: ActivityScenario<MainActivity>): Intent {
        var intent: Intent? = null
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                (generateSequence { shadowOf(activity as Activity).nextStartedActivity } + generateSequence { shadowOf(app).nextStartedActivity })
                    .firstOrNull { it.action == Intent.ACTION_SEND || it.action == Intent.ACTION_CHOOSER }?.let { intent = it }
            }
            // Polled for up to 30 s, with the main looper idled on each try.
            intent != null
        }
        return intent!!
    }

    @Test
    fun shareSendsTheReceiptImageThroughTheChooser() {
        threeTrips()
        openHistory().use { scenario ->
            openReceipt(scenario)
            compose.onNodeWithText("Save").performClick()
            val chooser = startedActivity(scenario)
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The chooser wraps the actual send intent in EXTRA_INTENT.
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("12,500 MMK"))
            val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            // The image goes out as a content URI from the app's FileProvider authority.
            assertEquals("com.quanetro.app.fileprovider", uri.authority)
            // The URI's last segment names the file under cacheDir/trip_receipts, which the test
            // reads back directly.
            val bytes = java.io.File(app.cacheDir, "trip_receipts/${uri.lastPathSegment}").readBytes()
            val png = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            assertNotNull(png)
            assertTrue(png.width > 100 && png.height > 100)
        }
    }

    @Test
    fun theSharedImageOfAReceiptTallerThanTheScreenReachesItsTotal() {
        threeTrips()
        openHistory().use { scenario ->
            openReceipt(scenario)
            compose.onNodeWithText("Save").performClick()
            val uri = startedActivity(scenario).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            val bytes = java.io.File(app.cacheDir, "trip_receipts/${uri.lastPathSegment}").readBytes()
            val png = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // The whole slip, as the receipt's renderer draws it for this trip, down to its total.
            val trip = runBlocking { db.tripDao().getTripById("TRIP_B") }!!
            // Renders TRIP_B's slip with its charges through the renderer the app uses. Equal
            // sizes mean the shared image is the whole slip, not just the part that fits on
            // screen.
            val slip = generateReceiptBitmap(null, emptyList(), false, trip, runBlocking { db.chargeDao().getChargesForTrip("TRIP_B") }, "", "", place, place)
            assertEquals(slip.width to slip.height, png.width to png.height)
        }
    }

    @Test
    fun zelloGetsTheReceiptWhenItIsInstalled() {
        threeTrips()
        // Installing a package under this name makes it available as a send target.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.loudtalks" })
        openHistory().use { scenario ->
            openReceipt(scenario)
            compose.onNodeWithText("Back").performClick() // the share card's orange button, labelled "Back", sends to Zello
            val send = startedActivity(scenario)
            // The intent is addressed straight to that package as a PNG, with no chooser in
            // between.
            assertEquals("com.loudtalks", send.`package`)
            assertEquals("image/png", send.type)
        }
    }
}
