package app.dao;

import app.trip.query.TripPointDeleteStatement;

import com.quanetro.app.data.local.AppDatabase;

/**
 * TripPointDeleteStatement under the name AppDatabase_Impl builds it by: kind 0 deletes a trip's
 * points, any other kind the points older than a timestamp.
 */
public final class StatementAdapter extends TripPointDeleteStatement {
    public final Object dao;

    public StatementAdapter(Object dao, AppDatabase database, int kind) {
        super(database, kind);
        this.dao = dao;
    }
}
