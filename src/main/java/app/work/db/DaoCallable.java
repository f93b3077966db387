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
import j1.U_2;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Runs one DAO operation on target, chosen by kind.
public final class DaoCallable implements Callable {
    /**
     * kind picks both the method call() routes to and the branch inside it, so target and argument
     * must match it: 0, 9 and 10 take a TripEventDaoImpl, 1 to 5 a GroupDaoImpl, 6 and 7 a
     * ChargeDaoImpl, 8 a TripDao, and 11, 12 and 13 a WorkDao. A mismatch fails with
     * ClassCastException at the cast.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DaoCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // Each method below switches on kind again, and its default branch serves the last kind
        // routed to it: 5 in upsert, 11 in insertAndGetId, 12 in queryPoints, and 13 or any
        // unlisted kind in runDelete. Adding or moving a kind means editing both switches.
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
        // Only kind 0 calls w() on its argument here; every other kind defers to Object.finalize.
        switch (this.kind) {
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
        switch (this.kind) {
            case 1: {
                M_2 roomDatabase = ((GroupDaoImpl) this.target).database;
                M_2 roomDatabase2 = ((GroupDaoImpl) this.target).database;
                roomDatabase.c();
                // The adapter call and p() sit inside try so f() still runs when the write throws;
                // p() is skipped in that case. The same shape repeats in every write below.
                try {
                    ((GroupDaoImpl) this.target).configAdapter.e((LocalGroupConfig) this.argument);
                    ((GroupDaoImpl) this.target).database.p();
                } finally {
                    roomDatabase2.f();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                M_2 roomDatabase3 = ((GroupDaoImpl) this.target).database;
                M_2 roomDatabase4 = ((GroupDaoImpl) this.target).database;
                roomDatabase3.c();
                try {
                    ((GroupDaoImpl) this.target).licenseAdapter.e((LocalDeviceLicense) this.argument);
                    ((GroupDaoImpl) this.target).database.p();
                } finally {
                    roomDatabase4.f();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                M_2 roomDatabase5 = ((GroupDaoImpl) this.target).database;
                M_2 roomDatabase6 = ((GroupDaoImpl) this.target).database;
                roomDatabase5.c();
                try {
                    ((GroupDaoImpl) this.target).mapMetadataAdapter.e((LocalMapMetadata) this.argument);
                    ((GroupDaoImpl) this.target).database.p();
                } finally {
                    roomDatabase6.f();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                M_2 roomDatabase7 = ((GroupDaoImpl) this.target).database;
                M_2 roomDatabase8 = ((GroupDaoImpl) this.target).database;
                roomDatabase7.c();
                try {
                    ((GroupDaoImpl) this.target).userAdapter.e((LocalUser) this.argument);
                    ((GroupDaoImpl) this.target).database.p();
                } finally {
                    roomDatabase8.f();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                M_2 roomDatabase9 = ((GroupDaoImpl) this.target).database;
                M_2 roomDatabase10 = ((GroupDaoImpl) this.target).database;
                roomDatabase9.c();
                try {
                    ((GroupDaoImpl) this.target).groupAdapter.e((LocalGroup) this.argument);
                    ((GroupDaoImpl) this.target).database.p();
                } finally {
                    roomDatabase10.f();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 0 reads a single value; kinds 6, 9 and 11 insert one entity and return the Long from
     * the adapter's f().
     */
    public final Long insertAndGetId() {
        switch (this.kind) {
            case 0: {
                Cursor query = N0.e_2.I0(((TripEventDaoImpl) this.target).database, (RoomSQLiteQuery) this.argument, false);
                try {
                    // No row, or a NULL in the first column, yields null rather than 0.
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            Long valueOf = Long.valueOf(query.getLong(0));
                            return valueOf;
                        }
                    }
                    return null;
                } finally {
                    // Runs on every path, including the early return above.
                    query.close();
                }
            }
            case 6: {
                M_2 roomDatabase = ((ChargeDaoImpl) this.target).database;
                M_2 roomDatabase2 = ((ChargeDaoImpl) this.target).database;
                roomDatabase.c();
                Long insertAndGetId;
                try {
                    insertAndGetId = ((ChargeDaoImpl) this.target).chargeAdapter.insertAndReturnId((LocalTripCharge) this.argument);
                    ((ChargeDaoImpl) this.target).database.p();
                } finally {
                    roomDatabase2.f();
                }
                return insertAndGetId;
            }
            case 9: {
                M_2 roomDatabase3 = ((TripEventDaoImpl) this.target).database;
                M_2 roomDatabase4 = ((TripEventDaoImpl) this.target).database;
                roomDatabase3.c();
                Long insertAndGetId2;
                try {
                    insertAndGetId2 = ((TripEventDaoImpl) this.target).adapter.insertAndReturnId((LocalTripEvent) this.argument);
                    ((TripEventDaoImpl) this.target).database.p();
                } finally {
                    roomDatabase4.f();
                }
                return insertAndGetId2;
            }
            default: {
                M_2 roomDatabase5 = ((WorkDao) this.target).database;
                M_2 roomDatabase6 = ((WorkDao) this.target).database;
                roomDatabase5.c();
                Long insertAndGetId3;
                try {
                    insertAndGetId3 = ((WorkDao) this.target).insertAdapter.insertAndReturnId((LocalTripPoint) this.argument);
                    ((WorkDao) this.target).database.p();
                } finally {
                    roomDatabase6.f();
                }
                return insertAndGetId3;
            }
        }
    }

    /**
     * Only kind 10 reads rows; kind 12 inserts a list of points through g() and returns its v2.b_2
     * result.
     */
    public final List queryPoints() {
        switch (this.kind) {
            case 10: {
                Cursor query = N0.e_2.I0(((TripEventDaoImpl) this.target).database, (RoomSQLiteQuery) this.argument, false);
                try {
                    // Columns are found by name, so their order in the SELECT does not matter.
                    int columnIndexOrThrow = R0.a.M(query, "eventId");
                    int columnIndexOrThrow2 = R0.a.M(query, "tripId");
                    int columnIndexOrThrow3 = R0.a.M(query, "eventType");
                    int columnIndexOrThrow4 = R0.a.M(query, "timestamp");
                    int columnIndexOrThrow5 = R0.a.M(query, "note");
                    // Sized from getCount so the list need not grow while filling.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long j = query.getLong(columnIndexOrThrow);
                        String string = query.getString(columnIndexOrThrow2);
                        String string2 = query.getString(columnIndexOrThrow3);
                        long j2 = query.getLong(columnIndexOrThrow4);
                        // Only note is checked for NULL; the other four columns are read directly.
                        arrayList.add(new LocalTripEvent(j, string, string2, j2, query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    ((RoomSQLiteQuery) this.argument).release();
                }
            }
            default: {
                List insertedIds;
                M_2 roomDatabase = ((WorkDao) this.target).database;
                M_2 roomDatabase2 = ((WorkDao) this.target).database;
                roomDatabase.c();
                try {
                    insertedIds = ((WorkDao) this.target).insertAdapter.insertAndReturnIdsList((List) this.argument);
                    ((WorkDao) this.target).database.p();
                } finally {
                    roomDatabase2.f();
                }
                return insertedIds;
            }
        }
    }

    /**
     * Kinds 7 and 13 delete by one string id through a shared statement; kind 8 builds its SQL on
     * each call from the id list.
     */
    public final Integer runDelete() {
        switch (this.kind) {
            case 7: {
                ChargeDaoImpl chargeDaoImpl = (ChargeDaoImpl) this.target;
                U_2 sharedSQLiteStatement = chargeDaoImpl.deleteByTripStatement;
                U_2 sharedSQLiteStatement2 = chargeDaoImpl.deleteByTripStatement;
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                // The id goes to index 1; SQLite parameter indexes are 1-based.
                acquire.bindString(1, (String) this.argument);
                Integer valueOf;
                // The outer finally passes the statement back to c() even if the inner block or
                // f() throws.
                try {
                    ((ChargeDaoImpl) this.target).database.c();
                    try {
                        valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                        ((ChargeDaoImpl) this.target).database.p();
                    } finally {
                        ((ChargeDaoImpl) this.target).database.f();
                    }
                } finally {
                    sharedSQLiteStatement2.c(acquire);
                }
                return valueOf;
            }
            case 8: {
                // Only rows whose status is 'COMPLETED' are removed; listed trips in any other
                // status stay.
                StringBuilder sb = new StringBuilder();
                sb.append("DELETE FROM trips WHERE tripId IN (");
                List list = (List) this.argument;
                // One placeholder per id: a list of three ids needs three placeholders, bound at
                // 1, 2 and 3 below.
                QueryUtil.appendPlaceholders(sb, list.size());
                String sb2 = sb.append(") AND status = 'COMPLETED'").toString();
                TripDao tripDao = (TripDao) this.target;
                M_2 roomDatabase = (M_2) tripDao.database;
                roomDatabase.getClass();
                R0.a.v(sb2, "sql");
                roomDatabase.a();
                roomDatabase.b();
                // Compiled fresh on each call, because the placeholder count follows the list
                // size.
                SupportSQLiteStatement compileStatement = roomDatabase.getOpenHelper().getWritableDatabase().compileStatement(sb2);
                // Binding starts at 1 and advances once per id, matching the placeholder order.
                int i3 = 1;
                for (String str : (List<String>) list) {
                    compileStatement.bindString(i3, str);
                    i3++;
                }
                ((M_2) tripDao.database).c();
                Integer valueOf2;
                try {
                    valueOf2 = Integer.valueOf(compileStatement.executeUpdateDelete());
                    ((M_2) tripDao.database).p();
                } finally {
                    ((M_2) tripDao.database).f();
                }
                return valueOf2;
            }
            default: {
                WorkDao workDao = (WorkDao) this.target;
                U_2 sharedSQLiteStatement3 = workDao.deleteAdapter;
                U_2 sharedSQLiteStatement4 = workDao.deleteAdapter;
                SupportSQLiteStatement acquire2 = sharedSQLiteStatement3.acquire();
                acquire2.bindString(1, (String) this.argument);
                Integer valueOf3;
                try {
                    ((WorkDao) this.target).database.c();
                    try {
                        valueOf3 = Integer.valueOf(acquire2.executeUpdateDelete());
                        ((WorkDao) this.target).database.p();
                    } finally {
                        ((WorkDao) this.target).database.f();
                    }
                } finally {
                    sharedSQLiteStatement4.c(acquire2);
                }
                return valueOf3;
            }
        }
    }
}
