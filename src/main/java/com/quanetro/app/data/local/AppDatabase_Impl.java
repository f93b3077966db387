/*
 * Concrete Room database behind AppDatabase. It lists the tables Room watches for changes, builds
 * the SQLite open helper around SchemaCallback, creates each DAO lazily once, and wipes every
 * table on request. Two accessor pairs each share one object: groupDao returns userDao's instance,
 * and tripEventDao returns syncQueueDao's instance. SchemaCallback reaches the protected callback
 * list and the open-time setup through callbacks and attach.
 */
package com.quanetro.app.data.local;

import android.content.Context;

import app.common.SchemaCallback;
import app.convert.Converters;
import app.dao.EntityAdapter;
import app.trip.query.GroupDaoImpl;
import app.dao.StatementAdapter;
import app.dao.TripDaoImpl;
import app.store.TripPointDaoImpl;
import app.trip.query.ChargeDao;
import app.trip.query.ChargeDaoImpl;
import app.trip.query.GroupDao;
import app.trip.query.MarkerIcons;
import app.trip.query.TripDao;
import app.trip.query.TripEventDao;
import app.trip.query.TripEventDaoImpl;
import app.trip.query.TripPointDao;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int $stable;
    /**
     * The DAO fields are volatile, so the unlocked first read in each accessor never sees a
     * half-built DAO published by another thread.
     */
    public volatile TripDaoImpl tripDao;
    public volatile ChargeDaoImpl chargeDao;
    public volatile TripPointDaoImpl reportDao;
    public volatile GroupDaoImpl userDao;
    public volatile TripEventDaoImpl syncQueueDao;

    static {
        $stable = 0;
    }

    /**
     * Room watches these eleven tables, so a query observing a table missing from this list is not
     * refreshed when that table changes. The two empty maps declare no shadow tables and no views.
     */
    @Override
    public final InvalidationTracker d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "users", "groups", "group_configs", "device_licenses", "trips", "trip_points", "trip_charges", "trip_events", "map_metadata", "sync_queue", "generated_reports");
    }

    @Override
    public final SupportSQLiteOpenHelper e(DatabaseConfiguration databaseConfiguration) {
        // SchemaCallback is wrapped in RoomOpenHelper, and the factory from the configuration then
        // builds the helper for the configured database name.
        RoomOpenHelper openHelperDelegate = new RoomOpenHelper(databaseConfiguration, new SchemaCallback(this, 2, 1), "2911e407006c59e5cfe41be70fa471bd", "c704506879872447848e37466df503dc");
        Context context = databaseConfiguration.context;
        // Fails at once if the configuration carries no context.
        Intrinsics.checkNotNullParameter(context, "context");
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, openHelperDelegate, false, false);
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List g(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set i() {
        return new HashSet();
    }

    @Override
    public final Map j() {
        HashMap hashMap = new HashMap();
        hashMap.put(TripPointDao.class, Collections.emptyList());
        hashMap.put(TripDao.class, Collections.emptyList());
        hashMap.put(TripEventDao.class, Collections.emptyList());
        hashMap.put(GroupDao.class, Collections.emptyList());
        hashMap.put(ChargeDao.class, Collections.emptyList());
        hashMap.put(MarkerIcons.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final GroupDao userDao() {
        GroupDao userDao;
        // Double-checked creation: the unlocked read serves the common case. The second check
        // under the lock covers two threads that both find null: the second to enter reuses the
        // DAO the first created instead of building another.
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new GroupDaoImpl(this, 3);
            }
            // Read back inside the lock, so the method returns the value actually stored,
            // whichever thread built it.
            userDao = this.userDao;
        }
        return userDao;
    }

    @Override
    public final ChargeDao chargeDao() {
        ChargeDao chargeDao;
        // Same double-checked creation as userDao, locking on this database.
        if (this.chargeDao != null) {
            return this.chargeDao;
        }
        synchronized (this) {
            if (this.chargeDao == null) {
                this.chargeDao = new ChargeDaoImpl(this);
            }
            chargeDao = this.chargeDao;
        }
        return chargeDao;
    }

    @Override
    public final TripDao tripDao() {
        TripDao tripDao;
        if (this.tripDao != null) {
            return this.tripDao;
        }
        synchronized (this) {
            if (this.tripDao == null) {
                this.tripDao = new TripDaoImpl(this, 2);
            }
            tripDao = this.tripDao;
        }
        return tripDao;
    }

    @Override
    public final TripEventDao syncQueueDao() {
        TripEventDao tripEventDao;
        if (this.syncQueueDao != null) {
            return this.syncQueueDao;
        }
        synchronized (this) {
            if (this.syncQueueDao == null) {
                this.syncQueueDao = new TripEventDaoImpl(this);
            }
            tripEventDao = this.syncQueueDao;
        }
        return tripEventDao;
    }

    @Override
    public final TripPointDao reportDao() {
        TripPointDao tripPointDao;
        if (this.reportDao != null) {
            return this.reportDao;
        }
        synchronized (this) {
            if (this.reportDao == null) {
                // Every field is set before the DAO is stored in the volatile field, so other
                // threads never see it partly configured.
                TripPointDaoImpl dao = new TripPointDaoImpl();
                dao.converters = new Converters();
                dao.database = this;
                dao.entityAdapter = new EntityAdapter(dao, this, 8);
                dao.statementAdapter = new StatementAdapter(dao, this, 1);
                this.reportDao = dao;
            }
            tripPointDao = this.reportDao;
        }
        return tripPointDao;
    }

    @Override
    public final GroupDao groupDao() {
        // Users, groups, configs, licences and map metadata share one DAO, whichever name asks.
        return userDao();
    }

    /**
     * Both names return the same lazily created TripEventDaoImpl.
     */
    @Override
    public final TripEventDao tripEventDao() {
        return syncQueueDao();
    }

    @Override
    public final void clearAllTables() {
        // Room rejects this call on the main thread because the deletes and VACUUM block.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction. If any delete fails, endTransaction runs without
            // success and every delete rolls back.
            beginTransaction();
            // Each entry of SchemaCallback.TABLES holds the table name at index 0.
            for (String[] table : SchemaCallback.TABLES) {
                db.execSQL("DELETE FROM `" + table[0] + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Outside the transaction, so the freed pages can go back to the file system.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
            // transaction is still open. The checkpoint and this step run even when the deletes
            // failed.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * SchemaCallback lives in another package, so it reaches RoomDatabase's protected open-time
     * parts through this method and attach.
     */
    public final List<? extends RoomDatabase.Callback> callbacks() {
        return mCallbacks;
    }

    /**
     * Records the opened database and starts the invalidation tracker on it, as Room's own
     * delegate does on open.
     */
    public final void attach(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
