package dao;

import app.dao.TripAdapter;

import com.quanetro.app.data.local.AppDatabase;

import converters.TripConverters;

/**
 * The parts of the trips DAO that its task classes read under this name (TripQueryTask,
 * TripWriteTask, DaoCallable kind 8). app.dao.TripDaoImpl is the DAO itself.
 */
public abstract class TripDao {
    public final AppDatabase database;
    public final TripConverters converters = new TripConverters();
    /** INSERT OR REPLACE of a whole trip. */
    public final TripAdapter insertAdapter;
    /** UPDATE of a whole trip by tripId, run by TripWriteTask through the adapter's statement. */
    public final TripAdapter entityAdapter;

    protected TripDao(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new TripAdapter(this, database, 0);
        this.entityAdapter = new TripAdapter(this, database, 1);
    }
}
