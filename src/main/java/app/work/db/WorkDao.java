/*
 * Implements the SystemIdInfo, WorkProgress and trip-point DAO interfaces over one database handle
 * and three statement helpers. The blocking methods call b() first. They then either run a query
 * through DBUtil, closing the cursor and releasing the query in finally, or acquire a statement,
 * bind its parameters, and run it between c(), p() and f(). The trip-point methods instead pass a
 * DaoCallable, ChargeDeleteCallable or TripPointsLoader to CoroutinesRoom, with inTransaction set
 * to true for writes and false for reads.
 */
package app.work.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.quanetro.app.data.local.entity.LocalTripPoint;

import app.trip.query.ChargeDeleteCallable;
import app.trip.query.TripPointDao;
import app.trip.query.TripPointDeleteStatement;
import app.trip.query.TripPointsLoader;
import j1.M_2;
import j1.U_2;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.work.Data;
import androidx.work.impl.model.WorkProgress;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import androidx.room.util.CursorUtil;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.DBUtil;

/**
 * One class serves three tables; which methods are usable depends on the constructor's table, since
 * the adapters are chosen there.
 */
public final class WorkDao implements SystemIdInfoDao, WorkProgressDao, TripPointDao {
    /**
     * Shared by every method here, and passed to every helper that the first constructor builds.
     */
    public final M_2 database;
    /**
     * Built with code 2, 10 or 4 depending on the table. insert(WorkProgress), insertSystemIdInfo
     * and DaoCallable kinds 11 and 12 all write through it.
     */
    public final InsertAdapter insertAdapter;
    /**
     * Used by delete, removeSystemIdInfo(id, generation) and DaoCallable kind 13. In the
     * WorkProgress setup its SQL has one ? for work_spec_id.
     */
    public final U_2 deleteAdapter;
    /**
     * Used by deleteAll and removeSystemIdInfo(String). In the WorkProgress setup it is the
     * parameterless DELETE FROM WorkProgress.
     */
    public final U_2 deleteAllAdapter;

    // table picks the table served: 1 WorkProgress, 2 trip points, otherwise SystemIdInfo
    public WorkDao(M_2 roomDatabase, int table) {
        // For example, table 1 uses DeleteProgressQuery variant 0 as deleteAdapter and variant 1
        // as deleteAllAdapter. Any value other than 1 or 2, such as 0 or 7, falls through to the
        // SystemIdInfo branch.
        if (table != 1) {
            if (table != 2) {
                this.database = roomDatabase;
                this.insertAdapter = new InsertAdapter(this, roomDatabase, 2);
                this.deleteAdapter = new SystemIdDeleteStatement(this, roomDatabase, 0);
                this.deleteAllAdapter = new SystemIdDeleteStatement(this, roomDatabase, 1);
            } else {
                this.database = roomDatabase;
                this.insertAdapter = new InsertAdapter(this, roomDatabase, 10);
                this.deleteAdapter = new TripPointDeleteStatement(roomDatabase, 0);
                this.deleteAllAdapter = new TripPointDeleteStatement(roomDatabase, 1);
            }
        } else {
            this.database = roomDatabase;
            this.insertAdapter = new InsertAdapter(this, roomDatabase, 4);
            this.deleteAdapter = new DeleteProgressQuery(roomDatabase, 0);
            this.deleteAllAdapter = new DeleteProgressQuery(roomDatabase, 1);
        }
    }

    /**
     * The trip-point DAO from parts built elsewhere: AppDatabase_Impl assembles the app's trip-point
     * DAO as TripPointDaoImpl, which hands its parts and its calls to a WorkDao made here.
     */
    public WorkDao(M_2 roomDatabase, InsertAdapter insertAdapter, U_2 deleteAdapter, U_2 deleteAllAdapter) {
        // Stores the given parts as they are, with no check that they serve the same table.
        this.database = roomDatabase;
        this.insertAdapter = insertAdapter;
        this.deleteAdapter = deleteAdapter;
        this.deleteAllAdapter = deleteAllAdapter;
    }

    @Override
    public void delete(final String workSpecId) {
        M_2 roomDatabase = this.database;
        // b() runs before the statement is acquired, as it does in every blocking method here.
        roomDatabase.b();
        U_2 statement = this.deleteAdapter;
        SupportSQLiteStatement acquire = statement.acquire();
        // A null id is bound as SQL NULL, and work_spec_id = NULL is never true in SQL, so that
        // call deletes nothing.
        if (workSpecId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, workSpecId);
        }
        roomDatabase.c();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.p();
        } finally {
            // f() runs before statement.c(acquire), and both run even when executeUpdateDelete
            // throws. The deleted-row count is discarded.
            roomDatabase.f();
            statement.c(acquire);
        }
    }

    @Override
    public void deleteAll() {
        M_2 roomDatabase = this.database;
        roomDatabase.b();
        U_2 statement = this.deleteAllAdapter;
        SupportSQLiteStatement acquire = statement.acquire();
        // Nothing is bound, which matches the parameterless SQL held by deleteAllAdapter in the
        // WorkProgress setup.
        roomDatabase.c();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.p();
        } finally {
            roomDatabase.f();
            statement.c(acquire);
        }
    }

    @Override
    public Object deletePointsForTrip(String tripId, Continuation continuation) {
        // Kind 13 reaches runDelete's default branch, which binds tripId into this DAO's
        // deleteAdapter. Passing true runs the callable inside a transaction.
        DaoCallable callable = new DaoCallable(13, this, tripId);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public Object deletePointsOlderThan(long timestamp, Continuation continuation) {
        ChargeDeleteCallable callable = new ChargeDeleteCallable(this, timestamp, 1);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public Object getPointsForTrip(String tripId, Continuation continuation) {
        // pointId breaks ties between points that share a timestamp, so the order is stable.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM trip_points WHERE tripId = ? ORDER BY timestamp ASC, pointId ASC", 1);
        query.bindString(1, tripId);
        CancellationSignal signal = new CancellationSignal();
        TripPointsLoader loader = new TripPointsLoader(this, query, 0);
        // The CancellationSignal lets CoroutinesRoom cancel the read when the calling coroutine is
        // cancelled.
        return CoroutinesRoom.execute(this.database, false, signal, loader, continuation);
    }

    @Override
    public Data getProgressForWorkSpecId(String workSpecId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT progress FROM WorkProgress WHERE work_spec_id=?", 1);
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        M_2 roomDatabase = this.database;
        roomDatabase.b();
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        Data progress;
        try {
            progress = null;
            // Only the first row is read. No row, or a NULL progress blob, returns null rather
            // than empty Data.
            if (cursor.moveToFirst()) {
                byte[] blob = cursor.isNull(0) ? null : cursor.getBlob(0);
                if (blob != null) {
                    progress = Data.fromByteArray(blob);
                }
            }
        } finally {
            cursor.close();
            query.release();
        }
        return progress;
    }

    @Override
    public SystemIdInfo getSystemIdInfo(String workSpecId, int generation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?", 2);
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        // generation is widened to long and bound as the second parameter, matching the second ?
        // in the SQL.
        query.bindLong(2, generation);
        M_2 roomDatabase = this.database;
        roomDatabase.b();
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        SystemIdInfo systemIdInfo;
        try {
            int workSpecIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "work_spec_id");
            int generationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "generation");
            int systemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "system_id");
            systemIdInfo = null;
            // Only the first matching row is read; no match returns null.
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(workSpecIdIndex) ? null : cursor.getString(workSpecIdIndex);
                int storedGeneration = cursor.getInt(generationIndex);
                int systemId = cursor.getInt(systemIdIndex);
                systemIdInfo = new SystemIdInfo(id, storedGeneration, systemId);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return systemIdInfo;
    }

    @Override
    public List getWorkSpecIds() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT work_spec_id FROM SystemIdInfo", 0);
        M_2 roomDatabase = this.database;
        roomDatabase.b();
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        ArrayList ids;
        try {
            // The list is presized to the row count. A NULL work_spec_id is kept as a null entry
            // rather than skipped.
            ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return ids;
    }

    @Override
    public void insert(WorkProgress progress) {
        M_2 roomDatabase = this.database;
        roomDatabase.b();
        // c() runs after b(). The insert sits between c() and p(), and f() always runs in finally.
        roomDatabase.c();
        try {
            this.insertAdapter.insert(progress);
            roomDatabase.p();
        } finally {
            roomDatabase.f();
        }
    }

    @Override
    public Object insertPoint(LocalTripPoint point, Continuation continuation) {
        // Kind 11 reaches insertAndGetId's default branch, so the call resolves to the Long
        // returned by insertAndReturnId.
        DaoCallable callable = new DaoCallable(11, this, point);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public Object insertPoints(List points, Continuation continuation) {
        // Kind 12 reaches queryPoints' default branch, so the call resolves to the list of ids
        // from insertAndReturnIdsList.
        DaoCallable callable = new DaoCallable(12, this, points);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public void insertSystemIdInfo(SystemIdInfo systemIdInfo) {
        M_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            this.insertAdapter.insert(systemIdInfo);
            roomDatabase.p();
        } finally {
            roomDatabase.f();
        }
    }

    @Override
    public Flow observePointsForTrip(String tripId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM trip_points WHERE tripId = ? ORDER BY timestamp ASC, pointId ASC", 1);
        query.bindString(1, tripId);
        // createFlow watches the named tables, so the flow emits a fresh point list whenever
        // trip_points changes. tripId is bound once, here.
        String[] tables = {"trip_points"};
        TripPointsLoader loader = new TripPointsLoader(this, query, 1);
        return CoroutinesRoom.createFlow(this.database, false, tables, loader);
    }

    @Override
    public void removeSystemIdInfo(String workSpecId) {
        M_2 roomDatabase = this.database;
        roomDatabase.b();
        // Unlike the two-argument overload, this form uses deleteAllAdapter and binds only the
        // work spec id.
        U_2 statement = this.deleteAllAdapter;
        SupportSQLiteStatement acquire = statement.acquire();
        if (workSpecId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, workSpecId);
        }
        roomDatabase.c();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.p();
        } finally {
            roomDatabase.f();
            statement.c(acquire);
        }
    }

    @Override
    public void removeSystemIdInfo(String workSpecId, int generation) {
        M_2 roomDatabase = this.database;
        roomDatabase.b();
        U_2 statement = this.deleteAdapter;
        SupportSQLiteStatement acquire = statement.acquire();
        if (workSpecId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, workSpecId);
        }
        // The second parameter is generation, widened to long.
        acquire.bindLong(2, generation);
        roomDatabase.c();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.p();
        } finally {
            roomDatabase.f();
            statement.c(acquire);
        }
    }

    public final SystemIdInfo findSystemIdInfo(WorkGenerationalId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Rejects a null id, then unpacks its two fields into getSystemIdInfo.
        return this.getSystemIdInfo(id.workSpecId, id.generation);
    }
}
