/*
 * Supplies the SQL text for the two trip-charge deletes, chosen by kind; each has one ?
 * placeholder that the caller binds to the id at index 1.
 */
package app.trip.query;

import j1.M_2;
import j1.U_2;

public final class DeleteChargeStatement extends U_2 {
    // 0: delete by trip, otherwise: delete a single charge
    public final int kind;

    public DeleteChargeStatement(M_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String b() {
        switch (kind) {
            case 0:
                return "DELETE FROM trip_charges WHERE tripId = ?";
            default:
                return "DELETE FROM trip_charges WHERE chargeId = ?";
        }
    }
}
