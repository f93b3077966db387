/*
 * Runs one prepared Room query against the database and converters held by a TripDao, and returns
 * either a list of trips, a row count or a single trip. A task is built from the DAO, the
 * statement and an integer type code, and call() uses that code to choose one of three readers.
 * The same code decides when the statement is released: queryCount releases it after every run,
 * queryTrip releases it only for types 4 and 6, and finalize releases it for types 0, 5, 7 and 8.
 * The two trip readers map each row into a LocalTrip by column name, using the DAO's converters
 * for the zone, trip status and sync status text columns.
 */
package app.trip.query;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.quanetro.app.core.model.ZoneType;
import com.quanetro.app.data.local.entity.LocalTrip;

import converters.TripConverters;

import dao.TripDao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TripQueryTask implements Callable {
    /**
     * Selects the reader in call() and the point where the statement is released; the constructor
     * accepts any int.
     */
    public final int queryType;
    /**
     * The same statement is used for the query and then released once, either by a reader or by
     * finalize, depending on queryType.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Only its database, which runs the query, and its converters, which turn text columns into
     * enum-like values, are read here.
     */
    public final TripDao tripDao;

    public TripQueryTask(TripDao tripDao, RoomSQLiteQuery queryStatement, int queryType) {
        this.queryType = queryType;
        this.tripDao = tripDao;
        this.statement = queryStatement;
    }

    /**
     * Reads every row of the result into a LocalTrip, keeping cursor order; an empty result gives
     * an empty list, not null.
     */
    public final ArrayList queryTrips() {
        TripDao dao = this.tripDao;
        Object converters = dao.converters;
        Object database = dao.database;
        // The cursor stays open until the finally block closes it, so every read below must stay
        // inside the try.
        Cursor cursor = DBUtil.query((RoomDatabase) database, this.statement, false);
        try {
            // Column indices are looked up by name once, before any row is read, so the loop reads
            // by index. A query that does not select all 24 named columns throws here, before any
            // row is read.
            int tripIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tripId");
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int groupIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int zoneTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "zoneType");
            int startLatitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startLatitude");
            int startLongitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startLongitude");
            int endLatitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endLatitude");
            int endLongitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endLongitude");
            int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int totalDistanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "totalDistanceMeters");
            int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "durationSeconds");
            int pauseColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pauseSeconds");
            int waitingTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "waitingTimeSeconds");
            int waitingFareColumn = CursorUtil.getColumnIndexOrThrow(cursor, "waitingFare");
            int averageSpeedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "averageSpeedKmh");
            int baseFareColumn = CursorUtil.getColumnIndexOrThrow(cursor, "baseFare");
            int distanceFareColumn = CursorUtil.getColumnIndexOrThrow(cursor, "distanceFare");
            int additionalChargesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "additionalChargesTotal");
            int totalFareColumn = CursorUtil.getColumnIndexOrThrow(cursor, "totalFare");
            int fareConfigColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fareConfigSnapshot");
            int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int syncStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            // The list is sized to the row count so it does not have to grow while rows are added.
            ArrayList trips = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String tripId = cursor.getString(tripIdColumn);
                String userId = cursor.getString(userIdColumn);
                String groupId = cursor.getString(groupIdColumn);
                String zoneTypeName = cursor.getString(zoneTypeColumn);
                // The zone is read as text and converted through TripConverters; the status and
                // sync status columns are handled the same way in the constructor call below.
                ZoneType zoneType = ((TripConverters) converters).toZoneType(zoneTypeName);
                // Only endLatitude, endLongitude and endTime are checked with isNull and boxed, so
                // a trip with no end point gets null for them rather than 0.0 or 0. All other
                // numeric columns are read as primitives.
                trips.add(new LocalTrip(tripId, userId, groupId, zoneType, cursor.getDouble(startLatitudeColumn), cursor.getDouble(startLongitudeColumn), cursor.isNull(endLatitudeColumn) ? null : Double.valueOf(cursor.getDouble(endLatitudeColumn)), cursor.isNull(endLongitudeColumn) ? null : Double.valueOf(cursor.getDouble(endLongitudeColumn)), cursor.getLong(startTimeColumn), cursor.isNull(endTimeColumn) ? null : Long.valueOf(cursor.getLong(endTimeColumn)), cursor.getDouble(totalDistanceColumn), cursor.getLong(durationColumn), cursor.getLong(pauseColumn), cursor.getLong(waitingTimeColumn), cursor.getLong(waitingFareColumn), cursor.getDouble(averageSpeedColumn), cursor.getLong(baseFareColumn), cursor.getLong(distanceFareColumn), cursor.getLong(additionalChargesColumn), cursor.getLong(totalFareColumn), cursor.getString(fareConfigColumn), ((TripConverters) converters).toTripStatus(cursor.getString(statusColumn)), ((TripConverters) converters).toSyncStatus(cursor.getString(syncStatusColumn)), cursor.getLong(createdAtColumn)));
            }
            return trips;
        } finally {
            // Only the cursor is closed here; for this reader the statement is released by
            // finalize when queryType is 0 or 8.
            cursor.close();
        }
    }

    /**
     * Returns the first column of the first row as an Integer, for types 1 to 3. For example, a
     * COUNT query over three matching trips returns 3.
     */
    public final Integer queryCount() {
        TripDao dao = this.tripDao;
        Object database = dao.database;
        Cursor cursor = DBUtil.query((RoomDatabase) database, this.statement, false);
        try {
            if (cursor.moveToFirst()) {
                return Integer.valueOf(cursor.getInt(0));
            }
            // An empty result set gives 0 rather than null.
            return 0;
        } finally {
            cursor.close();
            // The statement is released on every run, even when the read throws, so the task must
            // not be called a second time.
            this.statement.release();
        }
    }

    /**
     * Maps only the first row into a LocalTrip and ignores any further rows; it returns null when
     * the query finds nothing.
     */
    public final LocalTrip queryTrip() {
        LocalTrip localTrip;
        TripDao dao = this.tripDao;
        Object converters = dao.converters;
        Object database = dao.database;
        Cursor cursor = DBUtil.query((RoomDatabase) database, this.statement, false);
        try {
            int tripIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tripId");
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int groupIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int zoneTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "zoneType");
            int startLatitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startLatitude");
            int startLongitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startLongitude");
            int endLatitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endLatitude");
            int endLongitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endLongitude");
            int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int totalDistanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "totalDistanceMeters");
            int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "durationSeconds");
            int pauseColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pauseSeconds");
            int waitingTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "waitingTimeSeconds");
            int waitingFareColumn = CursorUtil.getColumnIndexOrThrow(cursor, "waitingFare");
            int averageSpeedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "averageSpeedKmh");
            int baseFareColumn = CursorUtil.getColumnIndexOrThrow(cursor, "baseFare");
            int distanceFareColumn = CursorUtil.getColumnIndexOrThrow(cursor, "distanceFare");
            int additionalChargesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "additionalChargesTotal");
            int totalFareColumn = CursorUtil.getColumnIndexOrThrow(cursor, "totalFare");
            int fareConfigColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fareConfigSnapshot");
            int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int syncStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            // moveToFirst is false on an empty cursor, which leads to the null branch below.
            if (cursor.moveToFirst()) {
                String tripId = cursor.getString(tripIdColumn);
                String userId = cursor.getString(userIdColumn);
                String groupId = cursor.getString(groupIdColumn);
                String zoneTypeName = cursor.getString(zoneTypeColumn);
                ZoneType zoneType = ((TripConverters) converters).toZoneType(zoneTypeName);
                // Uses the same column mapping as queryTrips, so a change to LocalTrip's
                // constructor has to be made in both places.
                localTrip = new LocalTrip(tripId, userId, groupId, zoneType, cursor.getDouble(startLatitudeColumn), cursor.getDouble(startLongitudeColumn), cursor.isNull(endLatitudeColumn) ? null : Double.valueOf(cursor.getDouble(endLatitudeColumn)), cursor.isNull(endLongitudeColumn) ? null : Double.valueOf(cursor.getDouble(endLongitudeColumn)), cursor.getLong(startTimeColumn), cursor.isNull(endTimeColumn) ? null : Long.valueOf(cursor.getLong(endTimeColumn)), cursor.getDouble(totalDistanceColumn), cursor.getLong(durationColumn), cursor.getLong(pauseColumn), cursor.getLong(waitingTimeColumn), cursor.getLong(waitingFareColumn), cursor.getDouble(averageSpeedColumn), cursor.getLong(baseFareColumn), cursor.getLong(distanceFareColumn), cursor.getLong(additionalChargesColumn), cursor.getLong(totalFareColumn), cursor.getString(fareConfigColumn), ((TripConverters) converters).toTripStatus(cursor.getString(statusColumn)), ((TripConverters) converters).toSyncStatus(cursor.getString(syncStatusColumn)), cursor.getLong(createdAtColumn));
            } else {
                localTrip = null;
            }
            return localTrip;
        } finally {
            cursor.close();
            // Types 5 and 7 release their statement in finalize() instead
            if (this.queryType == 4 || this.queryType == 6) {
                this.statement.release();
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Types 1 to 3 return an Integer, types 4 to 7 return a LocalTrip or null, and type 0 or
        // any other value returns an ArrayList. For example, type 2 runs queryCount, and type 8
        // falls through to queryTrips.
        switch (this.queryType) {
            case 0:
                return queryTrips();
            case 1:
                return queryCount();
            case 2:
                return queryCount();
            case 3:
                return queryCount();
            case 4:
                return queryTrip();
            case 5:
                return queryTrip();
            case 6:
                return queryTrip();
            case 7:
                return queryTrip();
            default:
                return queryTrips();
        }
    }

    /**
     * Releases the statement when the task is finalized, for the types whose readers do not
     * release it themselves: 0, 5, 7 and 8. For example, a type 5 task closes its cursor in
     * queryTrip and keeps its statement until this runs.
     */
    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        int type = this.queryType;
        RoomSQLiteQuery queryStatement = this.statement;
        switch (type) {
            case 0:
                queryStatement.release();
                break;
            case 5:
                queryStatement.release();
                break;
            case 7:
                queryStatement.release();
                break;
            case 8:
                queryStatement.release();
                break;
            // Types 1 to 4 and 6 have already released the statement in their reader, so this
            // branch only hands off to Object's finalize.
            default:
                super.finalize();
                break;
        }
    }
}
