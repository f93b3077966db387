/*
 * Sets the status of the device_licenses row with the given licenseId, using the DAO's shared
 * updateLicenseStatusStatement. Status is bound to placeholder 1 and licenseId to placeholder 2
 * before the statement runs.
 */
package app.trip.query;

import j1.M_2;
import j1.U_2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateLicenseStatusCallable implements Callable<Object> {
    public final GroupDaoImpl database;
    public final String status;
    public final String licenseId;

    public UpdateLicenseStatusCallable(GroupDaoImpl database, String status, String licenseId) {
        this.database = database;
        this.status = status;
        this.licenseId = licenseId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        GroupDaoImpl groupDaoImpl = this.database;
        U_2 _stmt = groupDaoImpl.updateLicenseStatusStatement;
        M_2 __db = groupDaoImpl.database;
        SupportSQLiteStatement _stmt_1 = _stmt.acquire();
        _stmt_1.bindString(1, this.status);
        _stmt_1.bindString(2, this.licenseId);
        try {
            __db.c();
            try {
                _stmt_1.executeUpdateDelete();
                __db.p();
                // The changed-row count from executeUpdateDelete is discarded, so a licenseId with
                // no matching row returns the same value as a successful update.
                return t2.k_2.a;
            } finally {
                __db.f();
            }
        } finally {
            _stmt.c(_stmt_1);
        }
    }
}
