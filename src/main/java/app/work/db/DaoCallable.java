/*
 * Wraps each DAO operation in a Callable so that WorkDao and the other DAOs shown can hand it to
 * CoroutinesRoom.execute. kind decides which work runs and how target and argument are cast.
 * call() sends each kind to one of four helpers, grouped by return type: Unit for entity writes,
 * Long for single inserts or a single-value read, List for row reads or batch inserts, and Integer
 * for delete counts. A kind paired with the wrong target or argument type fails with
 * ClassCastException at the cast. Each write path uses the same order: c() before the work, p()
 * only after the work returns normally, and f() in a finally block.
 */
package app.work.db;

import android.database.Cursor;

import com.quanetro.app.data.local.entity.LocalDeviceLicense;
import com.quanetro.app.data.local.entity.LocalGroup;
import com.quanetro.app.data.local.entity.LocalGroupConfig;
import com.quanetro.app.data.local.entity.LocalMapMetadata;
import com.quanetro.app.data.local.entity.LocalTripCharge;
import com.quanetro.app.data.local.entity.LocalTripEvent;
import com.quanetro.app.data.local.entity.LocalTripPoint;
import com.quanetro.app.data.local.entity.LocalUser;

import dao.TripDao;
import app.trip.query.ChargeDaoImpl;
import app.trip.query.GroupDaoImpl;
import app.trip.query.TripEventDaoImpl;
import j1.M_2;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import j1.U_2;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.DBUtil;

// Runs one DAO operation on target, chosen by kind.
public final class DaoCallable implements Callable {
    /**
     * Picks the branch both in call() and inside each helper. Kinds 0 to 12 have their own routes;
     * every other value, including the 13 that WorkDao.deletePointsForTrip uses, reaches the
     * default branch of runDelete.
     */
    public final int kind;
    /**
     * The DAO that is cast according to kind: TripEventDaoImpl for 0, 9 and 10; GroupDaoImpl for 1
     * to 5; ChargeDaoImpl for 6 and 7; TripDao for 8; WorkDao for 11, 12 and the default kinds.
     */
    public final Object target;
    /**
     * Holds a RoomSQLiteQuery, an entity, a List or an id String, depending on kind.
     */
    public final Object argument;

    public DaoCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // Helper names do not match every kind they serve. For example, WorkDao.insertPoints
        // builds kind 12, which reaches queryPoints and inserts there, and kind 0 reaches
        // insertAndGetId but only reads.
        switch (this.kind) {
            case 0:
                return insertAndGetId();
            case 1:
                return upsert();
            case 2:
                return upsert();
            case 3:
                return upsert();
            case 4:
                return upsert();
            case 5:
                return upsert();
            case 6:
                return insertAndGetId();
            case 7:
                return runDelete();
            case 8:
                return runDelete();
            case 9:
                return insertAndGetId();
            case 10:
                return queryPoints();
            case 11:
                return insertAndGetId();
            case 12:
                return queryPoints();
            default:
                return runDelete();
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Only kind 0 releases its argument here; every other kind defers to Object.finalize.
        switch (this.kind) {
            // insertAndGetId closes the cursor for kind 0 but does not release the query, so the
            // kind 0 query is released here. Kind 10 releases its query itself in queryPoints.
            case 0:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Kinds 1 to 5 each write one entity through a GroupDaoImpl adapter: 1 LocalGroupConfig, 2
     * LocalDeviceLicense, 3 LocalMapMetadata, 4 LocalUser, 5 LocalGroup. All return the same
     * Unit.INSTANCE value.
     */
    public final kotlin.Unit upsert() {
        // Every branch uses the same order: read the GroupDaoImpl's database, call c(), pass the
        // entity to the adapter's e, call p() only if e returns normally, and call f() in finally
        // so that it runs even when e throws.
        switch (this.kind) {
            case 1: {
                M_2 roomDatabase = ((GroupDaoImpl) this.target).database;
                roomDatabase.c();
                try {
                    ((GroupDaoImpl) this.target).configAdapter.e((LocalGroupConfig) this.argument);
                    roomDatabase.p();
                } finally {
                    roomDatabase.f();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                M_2 roomDatabase = ((GroupDaoImpl) this.target).database;
                roomDatabase.c();
                try {
                    ((GroupDaoImpl) this.target).licenseAdapter.e((LocalDeviceLicense) this.argument);
                    roomDatabase.p();
                } finally {
                    roomDatabase.f();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                M_2 roomDatabase = ((GroupDaoImpl) this.target).database;
                roomDatabase.c();
                try {
                    ((GroupDaoImpl) this.target).mapMetadataAdapter.e((LocalMapMetadata) this.argument);
                    roomDatabase.p();
                } finally {
                    roomDatabase.f();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                M_2 roomDatabase = ((GroupDaoImpl) this.target).database;
                roomDatabase.c();
                try {
                    ((GroupDaoImpl) this.target).userAdapter.e((LocalUser) this.argument);
                    roomDatabase.p();
                } finally {
                    roomDatabase.f();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Any kind other than 1 to 4 that reaches this helper lands here and treats the
            // argument as a LocalGroup.
            default: {
                M_2 roomDatabase = ((GroupDaoImpl) this.target).database;
                roomDatabase.c();
                try {
                    ((GroupDaoImpl) this.target).groupAdapter.e((LocalGroup) this.argument);
                    roomDatabase.p();
                } finally {
                    roomDatabase.f();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 0 reads a single value; kinds 6, 9 and 11 insert one entity and return the Long from
     * the adapter's insertAndReturnId.
     */
    public final Long insertAndGetId() {
        switch (this.kind) {
            case 0: {
                Cursor cursor = DBUtil.query(((TripEventDaoImpl) this.target).database, (RoomSQLiteQuery) this.argument, false);
                try {
                    // Reads only the first column of the first row. No rows, or NULL in that
                    // column, gives null, and later rows are ignored. For example, a result whose
                    // first row holds 42 yields Long 42.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            return Long.valueOf(cursor.getLong(0));
                        }
                    }
                    return null;
                } finally {
                    // Only the cursor is closed here; for kind 0 the query is released in
                    // finalize.
                    cursor.close();
                }
            }
            case 6: {
                M_2 roomDatabase = ((ChargeDaoImpl) this.target).database;
                roomDatabase.c();
                // id is set inside try and returned only after p() and f() have run. If
                // insertAndReturnId throws, f() still runs and the exception propagates with no
                // return value.
                Long id;
                try {
                    id = ((ChargeDaoImpl) this.target).chargeAdapter.insertAndReturnId((LocalTripCharge) this.argument);
                    roomDatabase.p();
                } finally {
                    roomDatabase.f();
                }
                return id;
            }
            case 9: {
                M_2 roomDatabase = ((TripEventDaoImpl) this.target).database;
                roomDatabase.c();
                Long id;
                try {
                    id = ((TripEventDaoImpl) this.target).adapter.insertAndReturnId((LocalTripEvent) this.argument);
                    roomDatabase.p();
                } finally {
                    roomDatabase.f();
                }
                return id;
            }
            // From call(), only kind 11 reaches here, with a WorkDao target and a LocalTripPoint
            // argument.
            default: {
                M_2 roomDatabase = ((WorkDao) this.target).database;
                roomDatabase.c();
                Long id;
                try {
                    id = ((WorkDao) this.target).insertAdapter.insertAndReturnId((LocalTripPoint) this.argument);
                    roomDatabase.p();
                } finally {
                    roomDatabase.f();
                }
                return id;
            }
        }
    }

    /**
     * Only kind 10 reads rows; kind 12 inserts a list of points through insertAndReturnIdsList and
     * returns the new ids.
     */
    public final List queryPoints() {
        switch (this.kind) {
            case 10: {
                Cursor cursor = DBUtil.query(((TripEventDaoImpl) this.target).database, (RoomSQLiteQuery) this.argument, false);
                try {
                    // Column positions are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws if the result lacks any of these five columns.
                    int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                    int tripIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tripId");
                    int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    // The list is presized to the row count. A result with no rows returns an
                    // empty list, not null.
                    ArrayList events = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(eventIdIndex);
                        String tripId = cursor.getString(tripIdIndex);
                        String eventType = cursor.getString(eventTypeIndex);
                        long timestamp = cursor.getLong(timestampIndex);
                        // Only note is checked for NULL. eventId and timestamp are read as long,
                        // and tripId and eventType as strings.
                        events.add(new LocalTripEvent(eventId, tripId, eventType, timestamp, cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex)));
                    }
                    return events;
                } finally {
                    // Closing the cursor and releasing the query share one finally block, so both
                    // happen on normal return and on exceptions.
                    cursor.close();
                    ((RoomSQLiteQuery) this.argument).release();
                }
            }
            // From call(), only kind 12 reaches here. The whole List argument goes to
            // insertAndReturnIdsList, and the returned ids come back unchanged.
            default: {
                List insertedIds;
                M_2 roomDatabase = ((WorkDao) this.target).database;
                roomDatabase.c();
                try {
                    insertedIds = ((WorkDao) this.target).insertAdapter.insertAndReturnIdsList((List) this.argument);
                    roomDatabase.p();
                } finally {
                    roomDatabase.f();
                }
                return insertedIds;
            }
        }
    }

    public final Integer runDelete() {
        switch (this.kind) {
            // The argument is bound directly as the only parameter; unlike WorkDao.delete, this
            // branch does not map null to bindNull.
            case 7: {
                ChargeDaoImpl chargeDaoImpl = (ChargeDaoImpl) this.target;
                U_2 statement = chargeDaoImpl.deleteByTripStatement;
                SupportSQLiteStatement acquire = statement.acquire();
                acquire.bindString(1, (String) this.argument);
                Integer deleted;
                // The nested try makes the inner finally call f() before the outer finally hands
                // the statement back through c(acquire). Both run even when executeUpdateDelete
                // throws. The result is the number of rows affected.
                try {
                    chargeDaoImpl.database.c();
                    try {
                        deleted = Integer.valueOf(acquire.executeUpdateDelete());
                        chargeDaoImpl.database.p();
                    } finally {
                        chargeDaoImpl.database.f();
                    }
                } finally {
                    statement.c(acquire);
                }
                return deleted;
            }
            case 8: {
                // For ids ["a","b","c"], appendPlaceholders writes "?,?,?", which gives DELETE
                // FROM trips WHERE tripId IN (?,?,?) AND status = 'COMPLETED'. Only rows with
                // status COMPLETED are removed.
                StringBuilder sb = new StringBuilder();
                sb.append("DELETE FROM trips WHERE tripId IN (");
                List ids = (List) this.argument;
                StringUtil.appendPlaceholders(sb, ids.size());
                String sql = sb.append(") AND status = 'COMPLETED'").toString();
                TripDao tripDao = (TripDao) this.target;
                M_2 roomDatabase = (M_2) tripDao.database;
                Intrinsics.checkNotNullParameter(sql, "sql");
                // a() and b() run before the statement is compiled. The statement is compiled on
                // each call because the placeholder count follows the list size.
                roomDatabase.a();
                roomDatabase.b();
                SupportSQLiteStatement statement = roomDatabase.getOpenHelper().getWritableDatabase().compileStatement(sql);
                // SQLite parameter positions start at 1. Binding in list order matches each id to
                // its own placeholder.
                int index = 1;
                for (String id : (List<String>) ids) {
                    statement.bindString(index, id);
                    index++;
                }
                // Compiling and binding happen before c(); only the execution sits between c() and
                // f().
                roomDatabase.c();
                Integer deleted;
                try {
                    deleted = Integer.valueOf(statement.executeUpdateDelete());
                    roomDatabase.p();
                } finally {
                    roomDatabase.f();
                }
                return deleted;
            }
            // Kind 13 from WorkDao.deletePointsForTrip lands here. The SQL is whatever
            // deleteAdapter the WorkDao was built with, and the argument is bound as its first
            // parameter.
            default: {
                WorkDao workDao = (WorkDao) this.target;
                U_2 statement = workDao.deleteAdapter;
                SupportSQLiteStatement acquire = statement.acquire();
                acquire.bindString(1, (String) this.argument);
                Integer deleted;
                try {
                    workDao.database.c();
                    try {
                        deleted = Integer.valueOf(acquire.executeUpdateDelete());
                        workDao.database.p();
                    } finally {
                        workDao.database.f();
                    }
                } finally {
                    statement.c(acquire);
                }
                return deleted;
            }
        }
    }
}
