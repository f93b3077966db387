/*
 * Exercises the Room database end to end under Robolectric. Each test writes rows through the DAOs
 * and reads them back, so the assertions pin down orderings, status filters and multi-table
 * updates that the DAO queries must keep. Every test gets the singleton from
 * AppDatabase.getInstance. The @After step closes it and clears the singleton, so the next test
 * opens a new database instead of the closed one. The last test runs the maintenance worker inline
 * against the same stored data to check that old route points are pruned.
 */
package com.quanetro.app.data.local

import android.app.Application
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.quanetro.app.core.model.AdditionalChargeType
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.core.model.UserRole
import com.quanetro.app.data.local.entity.LocalDeviceLicense
import com.quanetro.app.data.local.entity.LocalMapMetadata
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.data.local.entity.LocalTripCharge
import com.quanetro.app.data.local.entity.LocalTripEvent
import com.quanetro.app.data.local.entity.LocalTripPoint
import com.quanetro.app.data.local.entity.LocalUser
import com.quanetro.app.data.local.worker.DatabaseMaintenanceWorker
import com.quanetro.app.domain.location.GeoPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.UUID
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.getInstance(app)

    @After
    fun close() {
        db.close()
        // Without clearing the singleton, the next test's getInstance would hand back this closed
        // database.
        AppDatabase.instance = null
    }

    /**
     * Trip rows are compared by data-class equality, so every expected row is built with this same
     * helper. Fields not set here keep LocalTrip's defaults, which the end-of-trip test then
     * overrides with copy.
     */
    private fun trip(id: String, status: TripStatus = TripStatus.RUNNING) = LocalTrip(
        tripId = id, userId = "USR_LOCAL", groupId = "GRP_151", startLatitude = 16.8, startLongitude = 96.15,
        endLatitude = null, endLongitude = null, startTime = 1_000, endTime = null, baseFare = 1_500,
        fareConfigSnapshot = "{}", status = status, createdAt = 1_000,
    )

    /**
     * Only the trip and the timestamp vary, so read-back order and pruning can be checked on
     * timestamps alone.
     */
    private fun point(tripId: String, time: Long) =
        LocalTripPoint(tripId = tripId, latitude = 16.8, longitude = 96.15, timestamp = time, accuracy = 5f, speed = 3f)

    /**
     * Each licence expires 1,000 ms after it is issued; only the id and the issue time tell two
     * licences apart.
     */
    private fun licence(id: String, issuedAt: Long) =
        LocalDeviceLicense(id, "GRP_151", "M1", "fp", "S1", 1, "ACTIVE", issuedAt, issuedAt + 1_000, "sig")

    @Test
    fun opensWithAllTablesAsOneDatabase() {
        assertSame(db, AppDatabase.getDatabase(app))
        // The cursor is walked with moveToNext until it runs out, and use closes it afterwards.
        val tables = db.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table'").use {
            generateSequence { if (it.moveToNext()) it.getString(0) else null }.toSet()
        }
        val expected = listOf("users", "groups", "group_configs", "device_licenses", "trips", "trip_points", "trip_charges",
            "trip_events", "map_metadata", "sync_queue", "generated_reports")
        // containsAll is used instead of equality because SQLite and Room keep bookkeeping tables
        // beside the app's own; on failure the message prints the set that was found.
        assertTrue(tables.toString(), tables.containsAll(expected))
    }

    @Test
    fun tripWithPointsChargesAndEventsReadsBack() = runBlocking {
        db.tripDao().insertTrip(trip("T1"))
        // Points go in at 3,000 ms and then 2,000 ms, so the ascending read-back below shows that
        // getPointsForTrip sorts by timestamp, not by insert order.
        db.reportDao().insertPoints(listOf(point("T1", 3_000), point("T1", 2_000)))
        val charge = LocalTripCharge(tripId = "T1", title = "Toll", type = AdditionalChargeType.FIXED, amount = 500)
        // insertCharge returns the generated row id, and the expected charge is the inserted one
        // with that id filled in.
        val chargeId = db.chargeDao().insertCharge(charge)
        db.tripEventDao().insertEvent(LocalTripEvent(tripId = "T1", eventType = "PAUSE", timestamp = 2_500))

        assertEquals(trip("T1"), db.tripDao().getTripById("T1"))
        // A RUNNING trip is what observeActiveTrip emits.
        assertEquals(trip("T1"), db.tripDao().observeActiveTrip().first())
        assertEquals(listOf(2_000L, 3_000L), db.reportDao().getPointsForTrip("T1").map { it.timestamp })
        assertEquals(listOf(charge.copy(chargeId = chargeId)), db.chargeDao().getChargesForTrip("T1"))
        assertEquals(listOf("PAUSE"), db.tripEventDao().getEventsForTrip("T1").map { it.eventType })
    }

    @Test
    fun endingATripStoresItsTotalsAsCompletedWithItsRoute() = runBlocking {
        db.tripDao().insertTrip(trip("T1"))
        db.reportDao().insertPoint(point("T1", 2_000))
        val route = listOf(GeoPoint(16.80, 96.15, 1_000, 5f), GeoPoint(16.81, 96.16, 9_000, 5f))
        // After the route come the end position, 2,500 m, 600 s duration, 60 s paused and 120 s
        // waiting. Then come the fares: 2,500 distance + 500 waiting + 300 extras + 1,500 base =
        // 4,800 total, followed by the snapshot text.
        db.tripDao().endTrip("T1", 9_000, route, 16.81, 96.16, 2_500.0, 600, 60, 120, 2_500, 500, 300, 4_800, 1_500, "{\"batteryUsed\":3}")

        val ended = trip("T1").copy(
            endLatitude = 16.81, endLongitude = 96.16, endTime = 9_000, totalDistanceMeters = 2_500.0, durationSeconds = 600,
            pauseSeconds = 60, waitingTimeSeconds = 120, distanceFare = 2_500, waitingFare = 500, additionalChargesTotal = 300,
            totalFare = 4_800, fareConfigSnapshot = "{\"batteryUsed\":3}", status = TripStatus.COMPLETED,
        )
        assertEquals(ended, db.tripDao().getTripById("T1"))
        // Once COMPLETED, the trip shows in getCompletedTrips and no longer counts as active.
        assertEquals(listOf(ended), db.tripDao().getCompletedTrips().first())
        assertNull(db.tripDao().getActiveTrip())
        // The point stored at 2,000 ms is gone and the route's two fixes, at 1,000 ms and 9,000
        // ms, take its place: endTrip rewrites the trip's points from the route it is given.
        assertEquals(listOf(1_000L, 9_000L), db.reportDao().getPointsForTrip("T1").map { it.timestamp })
    }

    @Test
    fun deletingByIdsRemovesCompletedTripsWithTheirPoints() = runBlocking {
        db.tripDao().insertTrip(trip("DONE", TripStatus.COMPLETED))
        db.tripDao().insertTrip(trip("RUN"))
        db.reportDao().insertPoints(listOf(point("DONE", 1), point("RUN", 2)))

        // Both ids are passed, but only the COMPLETED trip is deleted, so the count is 1; the
        // running trip and its point survive.
        assertEquals(1, db.tripDao().deleteTripsByIds(listOf("DONE", "RUN")))
        assertNull(db.tripDao().getTripById("DONE"))
        // The deleted trip's points go with it.
        assertTrue(db.reportDao().getPointsForTrip("DONE").isEmpty())
        assertEquals(listOf("RUN"), db.tripDao().getAllTrips().first().map { it.tripId })
        assertEquals(1, db.reportDao().getPointsForTrip("RUN").size)
    }

    @Test
    fun userLicenceAndMapMetadataAreStoredAndObserved() = runBlocking {
        val user = LocalUser("U1", "Ko Aung", "09123", UserRole.DRIVER, null, createdAt = 5)
        db.userDao().insertUser(user)
        assertEquals(user, db.userDao().observeCurrentUser().first())

        db.userDao().insertLicense(licence("L1", 1_000))
        db.userDao().insertLicense(licence("L2", 2_000))
        // Of the two licences, the one issued at 2,000 ms comes back as the latest.
        assertEquals(licence("L2", 2_000), db.userDao().observeLatestLicense().first())
        db.userDao().updateLicenseStatus("L2", "REVOKED")
        // getLatestLicense ignores status and still returns the revoked L2, while getActiveLicense
        // skips it and returns L1. L1 expired at 2,000 ms after the epoch, so the active query
        // does not compare expiry with the clock.
        assertEquals(licence("L2", 2_000).copy(status = "REVOKED"), db.userDao().getLatestLicense())
        assertEquals(licence("L1", 1_000), db.userDao().getActiveLicense())

        val map = LocalMapMetadata("YGN", "1.0", "ygn.zip", "/maps/ygn", 10, "abc", true, 7)
        db.groupDao().insertMapMetadata(map)
        assertEquals(map, db.groupDao().getMapMetadata("YGN"))
    }

    @Test
    fun maintenanceWorkerRemovesOnlyPointsOlderThan30Days() = runBlocking {
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        // One point is 31 days old and one is 29 days old, on either side of the 30-day cutoff.
        db.reportDao().insertPoints(listOf(point("T1", now - 31 * day), point("T1", now - 29 * day)))
        val executor = Executor { it.run() }
        // The worker is built by hand. The executor runs each task on the calling thread, and the
        // progress and foreground updaters hand back futures that are never completed.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() },
        )

        // doWork is called directly, without WorkManager, and must report success.
        assertEquals(ListenableWorker.Result.success(), DatabaseMaintenanceWorker(app, params).doWork())
        assertEquals(listOf(now - 29 * day), db.reportDao().getPointsForTrip("T1").map { it.timestamp })
    }
}
