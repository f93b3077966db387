/*
 * Writes one LocalTrip through a TripDao as a Callable and returns kotlin Unit. Kind 0 passes the
 * trip to the DAO's insertAdapter. Any other kind binds the trip into a statement from
 * entityAdapter and runs an update-or-delete. Both wrap the write between the database calls c()
 * and f(), and p() is called only when the write finished without throwing.
 */
package app.trip.query;

import com.quanetro.app.data.local.entity.LocalTrip;

import dao.TripDao;

import j1.M_2;
import j1.s_2;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class TripWriteTask implements Callable {
    public final int kind;
    public final TripDao tripDao;
    public final LocalTrip trip;

    public TripWriteTask(TripDao tripDao, LocalTrip localTrip, int kind) {
        this.kind = kind;
        this.tripDao = tripDao;
        this.trip = localTrip;
    }

    public final Unit writeTrip() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        LocalTrip localTrip = this.trip;
        TripDao tripDao = this.tripDao;
        switch (kind) {
            case 0:
                M_2 database = (M_2) tripDao.database;
                // c() is called outside the try, so if it throws, f() is not called either.
                database.c();
                try {
                    ((s_2) tripDao.insertAdapter).e(localTrip);
                    // Reached only when the insert returns normally; if e() throws, f() in the
                    // finally runs without p() having been called.
                    database.p();
                    return unit;
                } finally {
                    database.f();
                }
            default:
                M_2 database2 = (M_2) tripDao.database;
                database2.c();
                try {
                    s_2 adapter = (s_2) tripDao.entityAdapter;
                    // The statement goes back through adapter.release in finally, even when binding
                    // or the update throws, and always before setTransactionSuccessful() runs.
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        adapter.d(statement, localTrip);
                        // The affected-row count is ignored, so an update that matches no row
                        // finishes without error.
                        statement.executeUpdateDelete();
                    } finally {
                        adapter.c(statement);
                    }
                    database2.p();
                    return unit;
                } finally {
                    database2.f();
                }
        }
    }

    @Override
    public final Object call() {
        // Both kinds return the same Unit instance; writeTrip's own result is not used.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                writeTrip();
                return unit;
            default:
                writeTrip();
                return unit;
        }
    }
}
