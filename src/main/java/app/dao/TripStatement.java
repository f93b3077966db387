package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The trips DAO's UPDATE statements, each keyed by tripId, bound last. Kind 1 sets the
 * running distance and fare; any other kind ends the trip.
 */
public final class TripStatement extends SharedSQLiteStatement {
    public final int kind;

    public TripStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected final String createQuery() {
        switch (this.kind) {
            case 1:
                return "UPDATE trips SET totalDistanceMeters = ?, totalFare = ? WHERE tripId = ?";
            default:
                return "UPDATE trips SET endTime = ?, endLatitude = ?, endLongitude = ?, totalDistanceMeters = ?, durationSeconds = ?, pauseSeconds = ?, waitingTimeSeconds = ?, distanceFare = ?, waitingFare = ?, additionalChargesTotal = ?, totalFare = ?, baseFare = ?, fareConfigSnapshot = ?, status = ? WHERE tripId = ?";
        }
    }
}
