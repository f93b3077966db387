/*
 * Loads trip points from Room by running a prepared query and turning each cursor row into a
 * LocalTripPoint, as a Callable whose result is the filled ArrayList. The kind value decides how
 * long the query lives. Kind 0 releases it after one load. Other kinds close only the cursor and
 * keep the query, and kind 1 releases it on finalization. Both branches read the same nine columns
 * with identical mapping.
 */
package app.trip.query;

import android.database.Cursor;

import app.work.db.WorkDao;

import com.quanetro.app.data.local.entity.LocalTripPoint;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class TripPointsLoader implements Callable {
    /**
     * 0 selects the load-once path; any other value selects the reusable path in loadPoints, and
     * only 1 also releases the query in finalize.
     */
    public final int kind;
    public final WorkDao workDao;
    public final RoomSQLiteQuery query;

    public TripPointsLoader(WorkDao workDao, RoomSQLiteQuery queryStatement, int kind) {
        this.kind = kind;
        this.workDao = workDao;
        this.query = queryStatement;
    }

    /**
     * Executes the query on the DAO's database and returns a new list on each call; an empty
     * result gives an empty list, never null.
     */
    public final ArrayList loadPoints() {
        int kind = this.kind;
        RoomSQLiteQuery queryStatement = this.query;
        WorkDao workDao = this.workDao;
        switch (kind) {
            case 0:
                Cursor cursor = DBUtil.query(workDao.database, queryStatement, false);
                try {
                    // Column positions are looked up by name once, before the loop; a missing
                    // column throws here before any row is read, and the finally block still runs.
                    int _columnIndexOfPointId = CursorUtil.getColumnIndexOrThrow(cursor, "pointId");
                    int _columnIndexOfTripId = CursorUtil.getColumnIndexOrThrow(cursor, "tripId");
                    int _columnIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int _columnIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int _columnIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int _columnIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
                    int _columnIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
                    int _columnIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(cursor, "altitude");
                    int _columnIndexOfAcceptedForFareCalculation = CursorUtil.getColumnIndexOrThrow(cursor, "acceptedForFareCalculation");
                    // Sized from the row count so the list does not grow while filling, e.g. 250
                    // rows give capacity 250.
                    ArrayList points = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A SQL NULL altitude becomes a null Double rather than 0.0. The fare flag
                        // is stored as an integer: any nonzero value, such as 1, becomes true, and
                        // 0 becomes false.
                        points.add(new LocalTripPoint(cursor.getLong(_columnIndexOfPointId), cursor.getString(_columnIndexOfTripId), cursor.getDouble(_columnIndexOfLatitude), cursor.getDouble(_columnIndexOfLongitude), cursor.getLong(_columnIndexOfTimestamp), cursor.getFloat(_columnIndexOfAccuracy), cursor.getFloat(_columnIndexOfSpeed), cursor.isNull(_columnIndexOfAltitude) ? null : Double.valueOf(cursor.getDouble(_columnIndexOfAltitude)), cursor.getInt(_columnIndexOfAcceptedForFareCalculation) != 0));
                    }
                    return points;
                } finally {
                    // The cursor closes first, then release() frees the query; both run on every
                    // kind-0 load, including one that throws.
                    cursor.close();
                    queryStatement.release();
                }
            default:
                // Same column lookup and row mapping as kind 0; only the cleanup differs.
                Cursor cursor2 = DBUtil.query(workDao.database, queryStatement, false);
                try {
                    int _columnIndexOfPointId2 = CursorUtil.getColumnIndexOrThrow(cursor2, "pointId");
                    int _columnIndexOfTripId2 = CursorUtil.getColumnIndexOrThrow(cursor2, "tripId");
                    int _columnIndexOfLatitude2 = CursorUtil.getColumnIndexOrThrow(cursor2, "latitude");
                    int _columnIndexOfLongitude2 = CursorUtil.getColumnIndexOrThrow(cursor2, "longitude");
                    int _columnIndexOfTimestamp2 = CursorUtil.getColumnIndexOrThrow(cursor2, "timestamp");
                    int _columnIndexOfAccuracy2 = CursorUtil.getColumnIndexOrThrow(cursor2, "accuracy");
                    int _columnIndexOfSpeed2 = CursorUtil.getColumnIndexOrThrow(cursor2, "speed");
                    int _columnIndexOfAltitude2 = CursorUtil.getColumnIndexOrThrow(cursor2, "altitude");
                    int _columnIndexOfAcceptedForFareCalculation2 = CursorUtil.getColumnIndexOrThrow(cursor2, "acceptedForFareCalculation");
                    ArrayList points2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        points2.add(new LocalTripPoint(cursor2.getLong(_columnIndexOfPointId2), cursor2.getString(_columnIndexOfTripId2), cursor2.getDouble(_columnIndexOfLatitude2), cursor2.getDouble(_columnIndexOfLongitude2), cursor2.getLong(_columnIndexOfTimestamp2), cursor2.getFloat(_columnIndexOfAccuracy2), cursor2.getFloat(_columnIndexOfSpeed2), cursor2.isNull(_columnIndexOfAltitude2) ? null : Double.valueOf(cursor2.getDouble(_columnIndexOfAltitude2)), cursor2.getInt(_columnIndexOfAcceptedForFareCalculation2) != 0));
                    }
                    return points2;
                } finally {
                    // Only the cursor is closed, leaving the query open for a later call on this
                    // loader.
                    cursor2.close();
                }
        }
    }

    @Override
    public final Object call() {
        // Both branches return loadPoints(); the kind difference lives inside that method and in
        // finalize.
        switch (this.kind) {
            case 0:
                return loadPoints();
            default:
                return loadPoints();
        }
    }

    // Variant 1 keeps its query across calls and releases it only here.
    @Override
    public final void finalize() throws Throwable {
        // Kind 1 releases without calling super.finalize(). Every other kind only calls the
        // superclass, including kind 0, whose query loadPoints already released.
        switch (this.kind) {
            case 1:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
