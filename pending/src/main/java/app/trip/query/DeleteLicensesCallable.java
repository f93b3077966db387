package app.trip.query;

import j1.M_2;
import j1.U_2;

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
        // The statement comes from clearStatement and is handed back through _stmt.c in the outer
        // finally, even when c, j, p or f throws.
        n1.i_2 _stmt_1 = _stmt.a();
        try {
            __db.c();
            try {
                _stmt_1.j();
                // Skipped when j() throws, while f() below still runs.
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
