/*
 * Turns each trips DAO call into a Room coroutine call. One-shot reads and writes go through
 * CoroutinesRoom.execute and suspend on the given continuation. Observed reads become flows that
 * re-run their TripQueryTask whenever the trips table is invalidated. The two statements and two
 * trip-point helpers built in the constructor are held as fields for TripUpdateTask, which
 * acquires and releases them inside its own transactions. The query-type number handed to
 * TripQueryTask chooses how it maps the cursor.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.trip.query.TripQueryTask;
import app.trip.query.TripWriteTask;

import com.quanetro.app.core.model.TripStatus;
import com.quanetro.app.data.local.AppDatabase;
import com.quanetro.app.data.local.entity.LocalTrip;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of the trips DAO. Reads run in TripQueryTask, by query type: 0 all trips and
 * 8 completed trips (observed), 1 to 3 counts, 4 and 6 one trip read once, 5 and 7 one trip
 * observed. Whole-row writes run in TripWriteTask, the other writes in TripUpdateTask. The trip's
 * status values are bound as parameters, through the converters.
 */
public final class TripDaoImpl extends dao.TripDao implements app.trip.query.TripDao {
    /**
     * Kind 1, so it sets only the running distance and fare.
     */
    public final TripStatement totalsStatement;
    /**
     * Kind 2, which is not 1, so it takes the end-of-trip statement.
     */
    public final TripStatement endStatement;
    /**
     * Kind 8 makes InsertAdapter write trip_points rows; endTrip uses it to store the final route.
     */
    public final EntityAdapter pointAdapter;
    /**
     * Kind 0 deletes by tripId, which endTrip uses to clear the recorded points before the route
     * goes in.
     */
    public final StatementAdapter pointDeleteStatement;

    /**
     * This class serves one DAO only, so it has no use for classId.
     */
    public TripDaoImpl(AppDatabase database, int classId) {
        super(database);
        this.totalsStatement = new TripStatement(database, 1);
        this.endStatement = new TripStatement(database, 2);
        this.pointAdapter = new EntityAdapter(this, database, 8);
        this.pointDeleteStatement = new StatementAdapter(this, database, 0);
    }

    /**
     * Finds the most recently started trip that is RUNNING or PAUSED. LIMIT 1 keeps a single row
     * even when more than one trip is in either status.
     */
    private RoomSQLiteQuery activeTripQuery() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM trips WHERE status IN (?, ?) ORDER BY startTime DESC LIMIT 1", 2);
        query.bindString(1, converters.fromTripStatus(TripStatus.RUNNING));
        query.bindString(2, converters.fromTripStatus(TripStatus.PAUSED));
        return query;
    }

    /**
     * Every call acquires a fresh query, so the flow and the one-shot read never share bound
     * arguments.
     */
    private RoomSQLiteQuery tripByIdQuery(String tripId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM trips WHERE tripId = ?", 1);
        query.bindString(1, tripId);
        return query;
    }

    /**
     * Used only for the parameterless COUNT queries, hence the 0 argument count.
     */
    private Object readOnce(String sql, int queryType, Continuation completion) {
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new TripQueryTask(this, RoomSQLiteQuery.acquire(sql, 0), queryType), completion);
    }

    @Override
    public Object deleteTripsByIds(final List tripIds, final Continuation completion) {
        // The flag true asks Room to run the callable on its transaction dispatcher.
        // TripUpdateTask kind 3 removes the listed trips that are COMPLETED and the child rows of
        // those gone.
        return CoroutinesRoom.execute(database, true, new TripUpdateTask(this, 3, tripIds), completion);
    }

    @Override
    public Object deleteTripById(final String tripId, final Continuation completion) {
        // A single id goes through the same path, so it obeys the same COMPLETED-only rule.
        return deleteTripsByIds(Collections.singletonList(tripId), completion);
    }

    @Override
    public Object getActiveTrip(final Continuation completion) {
        // Type 4 maps the one row, or its absence, for a read made once.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new TripQueryTask(this, activeTripQuery(), 4), completion);
    }

    @Override
    public Flow getAllTrips() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM trips ORDER BY startTime DESC", 0);
        // Only trips is observed, so writes to other tables do not re-emit this list.
        return CoroutinesRoom.createFlow(database, false, new String[] {"trips"}, new TripQueryTask(this, query, 0));
    }

    @Override
    public Flow getCompletedTrips() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM trips WHERE status = ? ORDER BY startTime DESC", 1);
        query.bindString(1, converters.fromTripStatus(TripStatus.COMPLETED));
        // Type 8 maps the list like type 0. The status filter is bound as COMPLETED's stored name.
        return CoroutinesRoom.createFlow(database, false, new String[] {"trips"}, new TripQueryTask(this, query, 8));
    }

    @Override
    public Object getPointCount(final Continuation completion) {
        // Counts type 1 to 3 map the single COUNT(*) value, here every stored point of all trips.
        return readOnce("SELECT COUNT(*) FROM trip_points", 1, completion);
    }

    @Override
    public Object getReportCount(final Continuation completion) {
        return readOnce("SELECT COUNT(*) FROM generated_reports", 2, completion);
    }

    @Override
    public Object getTripById(final String tripId, final Continuation completion) {
        // Type 6 reads the trip once; an unknown tripId matches no row.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new TripQueryTask(this, tripByIdQuery(tripId), 6), completion);
    }

    @Override
    public Object getTripCount(final Continuation completion) {
        return readOnce("SELECT COUNT(*) FROM trips", 3, completion);
    }

    @Override
    public Object insertTrip(final LocalTrip trip, final Continuation completion) {
        // TripWriteTask kind 0 inserts the whole row, replacing a trip stored under the same
        // tripId.
        return CoroutinesRoom.execute(database, true, new TripWriteTask(this, trip, 0), completion);
    }

    @Override
    public Flow observeActiveTrip() {
        // Shares activeTripQuery with getActiveTrip, but type 5 maps it for a flow that re-emits
        // on each trips change.
        return CoroutinesRoom.createFlow(database, false, new String[] {"trips"}, new TripQueryTask(this, activeTripQuery(), 5));
    }

    @Override
    public Flow observeTripById(final String tripId) {
        // Type 7 observes one trip; the tripId stays bound in the query for every re-run.
        return CoroutinesRoom.createFlow(database, false, new String[] {"trips"}, new TripQueryTask(this, tripByIdQuery(tripId), 7));
    }

    @Override
    public Object updateTrip(final LocalTrip trip, final Continuation completion) {
        // TripWriteTask kind 1 rewrites every column of the stored row with this tripId.
        return CoroutinesRoom.execute(database, true, new TripWriteTask(this, trip, 1), completion);
    }

    @Override
    public Object endTrip(final String tripId, final long finalEndTime, final List finalRoutePolyline, final double finalEndLat, final double finalEndLon, final double finalDistanceMeters, final long finalDurationSeconds, final long finalPauseSeconds, final long finalWaitingSeconds, final long finalDistanceFare, final long finalTimeFare, final long finalExtraCharges, final long finalFare, final long finalBaseFare, final String finalBatteryStats, final Continuation completion) {
        // The arguments go to TripUpdateTask in this parameter order, tripId first. That task
        // binds them by position, so reordering them here would put values in the wrong columns.
        return CoroutinesRoom.execute(database, true, new TripUpdateTask(this, 2, tripId, finalEndTime, finalRoutePolyline, finalEndLat, finalEndLon, finalDistanceMeters, finalDurationSeconds, finalPauseSeconds, finalWaitingSeconds, finalDistanceFare, finalTimeFare, finalExtraCharges, finalFare, finalBaseFare, finalBatteryStats), completion);
    }

    @Override
    public Object updateTotals(final String tripId, final double distanceKm, final long totalFare, final Continuation completion) {
        // TripUpdateTask scales distanceKm to metres before binding. For example, 2.5 km is stored
        // as 2500.0 in totalDistanceMeters.
        return CoroutinesRoom.execute(database, true, new TripUpdateTask(this, 1, tripId, distanceKm, totalFare), completion);
    }
}
