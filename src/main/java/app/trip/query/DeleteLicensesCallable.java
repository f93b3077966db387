package app.trip.query;

import j1.M_2;
import j1.U_2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteLicensesCallable implements Callable<Object> {

    public final GroupDaoImpl database;

    public DeleteLicensesCallable(GroupDaoImpl database) {
        this.database = database;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        GroupDaoImpl groupDaoImpl = this.database;
        U_2 _stmt = groupDaoImpl.clearStatement;
        M_2 __db = groupDaoImpl.database;
        // The statement comes from __clearLicenses and is handed back through _stmt.release in the
        // outer finally, even when a call inside throws.
        SupportSQLiteStatement _stmt_1 = _stmt.acquire();
        try {
            __db.c();
            try {
                _stmt_1.executeUpdateDelete();
                // Skipped when the delete throws, while endTransaction() below still runs.
                __db.p();
                return t2.k_2.a;
            } finally {
                __db.f();
            }
        } finally {
            _stmt.c(_stmt_1);
        }
    }
}
