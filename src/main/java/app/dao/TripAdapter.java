/*
 * Supplies, for each kind, the statement text and the binding of one LocalTrip onto it. The DAO's
 * converters turn the zone type, status and sync status into their stored names. The nullable end
 * coordinates and end time are bound as SQL NULL when absent. Only the update kind binds a 25th
 * parameter.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quanetro.app.data.local.entity.LocalTrip;

import dao.TripDao;

/**
 * The trips adapters. Kind 0 inserts a trip, replacing a stored row of the same tripId; any other
 * kind updates the stored row, binding the tripId again at 25 for the WHERE clause. Both bind the
 * 24 columns in the order TripQueryTask reads them.
 */
public final class TripAdapter extends j1.s_2 {
    /**
     * Selects both the statement text in b() and whether d() binds the WHERE tripId.
     */
    public final int kind;
    /**
     * Read only for its converters, which turn the three enum fields into strings.
     */
    public final TripDao dao;

    public TripAdapter(TripDao dao, RoomDatabase database, int kind) {
        super(database, 1);
        this.kind = kind;
        this.dao = dao;
    }

    /**
     * Kind 0 uses INSERT OR REPLACE, so a trip saved twice with one tripId keeps one row holding
     * the later values. Every other kind uses UPDATE OR ABORT, which matches no row and changes
     * nothing when the tripId is not stored.
     */
    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `trips` (`tripId`,`userId`,`groupId`,`zoneType`,`startLatitude`,`startLongitude`,`endLatitude`,`endLongitude`,`startTime`,`endTime`,`totalDistanceMeters`,`durationSeconds`,`pauseSeconds`,`waitingTimeSeconds`,`waitingFare`,`averageSpeedKmh`,`baseFare`,`distanceFare`,`additionalChargesTotal`,`totalFare`,`fareConfigSnapshot`,`status`,`syncStatus`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "UPDATE OR ABORT `trips` SET `tripId` = ?,`userId` = ?,`groupId` = ?,`zoneType` = ?,`startLatitude` = ?,`startLongitude` = ?,`endLatitude` = ?,`endLongitude` = ?,`startTime` = ?,`endTime` = ?,`totalDistanceMeters` = ?,`durationSeconds` = ?,`pauseSeconds` = ?,`waitingTimeSeconds` = ?,`waitingFare` = ?,`averageSpeedKmh` = ?,`baseFare` = ?,`distanceFare` = ?,`additionalChargesTotal` = ?,`totalFare` = ?,`fareConfigSnapshot` = ?,`status` = ?,`syncStatus` = ?,`createdAt` = ? WHERE `tripId` = ?";
        }
    }

    @Override
    public final void d(SupportSQLiteStatement statement, Object entity) {
        // The cast throws ClassCastException if anything but a LocalTrip is passed.
        LocalTrip trip = (LocalTrip) entity;
        // Positions are 1-based and follow the column list of both statements, tripId at 1 through
        // createdAt at 24.
        statement.bindString(1, trip.getTripId());
        statement.bindString(2, trip.getUserId());
        statement.bindString(3, trip.getGroupId());
        statement.bindString(4, dao.converters.fromZoneType(trip.getZoneType()));
        statement.bindDouble(5, trip.getStartLatitude());
        statement.bindDouble(6, trip.getStartLongitude());
        // The end of a trip is unknown until it ends, so these three may be NULL.
        if (trip.getEndLatitude() == null) {
            statement.bindNull(7);
        } else {
            // Auto-unboxes the Double, which the null check above keeps from failing.
            statement.bindDouble(7, trip.getEndLatitude());
        }
        if (trip.getEndLongitude() == null) {
            statement.bindNull(8);
        } else {
            statement.bindDouble(8, trip.getEndLongitude());
        }
        statement.bindLong(9, trip.getStartTime());
        if (trip.getEndTime() == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, trip.getEndTime());
        }
        statement.bindDouble(11, trip.getTotalDistanceMeters());
        statement.bindLong(12, trip.getDurationSeconds());
        statement.bindLong(13, trip.getPauseSeconds());
        statement.bindLong(14, trip.getWaitingTimeSeconds());
        statement.bindLong(15, trip.getWaitingFare());
        statement.bindDouble(16, trip.getAverageSpeedKmh());
        statement.bindLong(17, trip.getBaseFare());
        statement.bindLong(18, trip.getDistanceFare());
        statement.bindLong(19, trip.getAdditionalChargesTotal());
        statement.bindLong(20, trip.getTotalFare());
        statement.bindString(21, trip.getFareConfigSnapshot());
        statement.bindString(22, dao.converters.fromTripStatus(trip.getStatus()));
        statement.bindString(23, dao.converters.fromSyncStatus(trip.getSyncStatus()));
        statement.bindLong(24, trip.getCreatedAt());
        // For an update the tripId is bound twice: at 1 it rewrites the key with the same value,
        // and at 25 it selects the row.
        if (this.kind != 0) {
            statement.bindString(25, trip.getTripId());
        }
    }
}
