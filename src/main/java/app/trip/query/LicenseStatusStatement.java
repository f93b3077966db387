/*
 * Supplies SQL by kind. 0 deletes every device_licenses row. Any other kind sets one row's status,
 * with status as the first placeholder and licenseId as the second.
 */
package app.trip.query;

import j1.M_2;
import j1.U_2;

public final class LicenseStatusStatement extends U_2 {
    public final int kind;

    public LicenseStatusStatement(M_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM device_licenses";
            default:
                return "UPDATE device_licenses SET status = ? WHERE licenseId = ?";
        }
    }
}
