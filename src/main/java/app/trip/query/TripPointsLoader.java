package app.trip.query;

import android.database.Cursor;

import app.work.db.WorkDao;

import com.quanetro.app.data.local.entity.LocalTripPoint;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads trip_points rows into LocalTripPoint objects. Kind 0 releases its query after every load,
 * while kind 1 keeps it so the same loader can run again.
 */
public final class TripPointsLoader implements Callable {
    public final int kind;
    public final WorkDao workDao;
    public final RoomSQLiteQuery query;

    public TripPointsLoader(WorkDao workDao, RoomSQLiteQuery queryStatement, int i) {
        this.kind = i;
        this.workDao = workDao;
        this.query = queryStatement;
    }

    public final ArrayList loadPoints() {
        int i = this.kind;
        RoomSQLiteQuery queryStatement = this.query;
        WorkDao workDao = this.workDao;
        switch (i) {
            case 0:
                Cursor cursor = N0.e_2.I0(workDao.database, queryStatement, false);
                try {
                    // Indices are looked up by column name once before the loop, so the query's
                    // column order does not matter.
                    int columnIndexOrThrow = R0.a.M(cursor, "pointId");
                    int columnIndexOrThrow2 = R0.a.M(cursor, "tripId");
                    int columnIndexOrThrow3 = R0.a.M(cursor, "latitude");
                    int columnIndexOrThrow4 = R0.a.M(cursor, "longitude");
                    int columnIndexOrThrow5 = R0.a.M(cursor, "timestamp");
                    int columnIndexOrThrow6 = R0.a.M(cursor, "accuracy");
                    int columnIndexOrThrow7 = R0.a.M(cursor, "speed");
                    int columnIndexOrThrow8 = R0.a.M(cursor, "altitude");
                    int columnIndexOrThrow9 = R0.a.M(cursor, "acceptedForFareCalculation");
                    // Sized from the row count; a query with no rows gives an empty list, never
                    // null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A null altitude stays null rather than reading as zero.
                        // acceptedForFareCalculation is stored as an integer, and any nonzero
                        // value reads as true.
                        arrayList.add(new LocalTripPoint(cursor.getLong(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getDouble(columnIndexOrThrow3), cursor.getDouble(columnIndexOrThrow4), cursor.getLong(columnIndexOrThrow5), cursor.getFloat(columnIndexOrThrow6), cursor.getFloat(columnIndexOrThrow7), cursor.isNull(columnIndexOrThrow8) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow8)), cursor.getInt(columnIndexOrThrow9) != 0));
                    }
                    return arrayList;
                } finally {
                    // The cursor closes first, then w() releases the query; both run on every
                    // kind-0 load, including one that throws.
                    cursor.close();
                    queryStatement.release();
                }
            default:
                Cursor cursor2 = N0.e_2.I0(workDao.database, queryStatement, false);
                try {
                    int columnIndexOrThrow10 = R0.a.M(cursor2, "pointId");
                    int columnIndexOrThrow11 = R0.a.M(cursor2, "tripId");
                    int columnIndexOrThrow12 = R0.a.M(cursor2, "latitude");
                    int columnIndexOrThrow13 = R0.a.M(cursor2, "longitude");
                    int columnIndexOrThrow14 = R0.a.M(cursor2, "timestamp");
                    int columnIndexOrThrow15 = R0.a.M(cursor2, "accuracy");
                    int columnIndexOrThrow16 = R0.a.M(cursor2, "speed");
                    int columnIndexOrThrow17 = R0.a.M(cursor2, "altitude");
                    int columnIndexOrThrow18 = R0.a.M(cursor2, "acceptedForFareCalculation");
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        arrayList2.add(new LocalTripPoint(cursor2.getLong(columnIndexOrThrow10), cursor2.getString(columnIndexOrThrow11), cursor2.getDouble(columnIndexOrThrow12), cursor2.getDouble(columnIndexOrThrow13), cursor2.getLong(columnIndexOrThrow14), cursor2.getFloat(columnIndexOrThrow15), cursor2.getFloat(columnIndexOrThrow16), cursor2.isNull(columnIndexOrThrow17) ? null : Double.valueOf(cursor2.getDouble(columnIndexOrThrow17)), cursor2.getInt(columnIndexOrThrow18) != 0));
                    }
                    return arrayList2;
                } finally {
                    // Only the cursor is closed; the query stays open for the next call.
                    cursor2.close();
                }
        }
    }

    @Override
    public final Object call() {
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
