/*
 * Declares the app database's DAO accessors. getInstance and getDatabase both go through the
 * Companion DatabaseProvider, so every caller shares whatever instance it returns.
 */
package com.quanetro.app.data.local;

import android.content.Context;

import app.common.MigrationList;
import app.data.DatabaseProvider;
import app.trip.query.ChargeDao;
import app.trip.query.GroupDao;
import app.trip.query.TripDao;
import app.trip.query.TripEventDao;
import app.trip.query.TripPointDao;

import j1.M_2;

public abstract class AppDatabase extends M_2 {
    public static final DatabaseProvider Companion = new DatabaseProvider();
    public static final MigrationList migrations = new MigrationList(4);
    /**
     * Marked volatile so that an instance written by one thread is seen by other threads without
     * locking.
     */
    public static volatile AppDatabase instance;

    public abstract ChargeDao chargeDao();

    public abstract TripEventDao syncQueueDao();

    public abstract TripPointDao reportDao();

    public abstract GroupDao userDao();

    public abstract TripDao tripDao();

    /**
     * groupDao and userDao return the same GroupDao type, just as tripEventDao and syncQueueDao
     * both return TripEventDao.
     */
    public abstract GroupDao groupDao();

    public abstract TripEventDao tripEventDao();

    public static AppDatabase getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static AppDatabase getDatabase(Context context) {
        return Companion.getInstance(context);
    }
}
