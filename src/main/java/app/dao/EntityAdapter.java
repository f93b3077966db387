package app.dao;

import androidx.room.RoomDatabase;

import app.work.db.InsertAdapter;

/**
 * The trip-point insertion adapter under the name AppDatabase_Impl builds it by. Its kind (8 there)
 * is not one of InsertAdapter's WorkManager kinds, so InsertAdapter serves it as trip_points.
 */
public final class EntityAdapter extends InsertAdapter {
    public EntityAdapter(Object dao, RoomDatabase database, int kind) {
        super(dao, database, kind);
    }
}
