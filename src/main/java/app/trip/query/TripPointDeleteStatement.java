/*
 * Supplies one of two DELETE statements for trip_points: kind 0 deletes a trip's points by tripId,
 * and any other kind deletes points older than a timestamp.
 */
package app.trip.query;

import j1.M_2;
import j1.U_2;

public class TripPointDeleteStatement extends U_2 {
    public final int kind;

    public TripPointDeleteStatement(M_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM trip_points WHERE tripId = ?";
            default:
                return "DELETE FROM trip_points WHERE timestamp < ?";
        }
    }
}
