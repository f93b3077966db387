package app.store;

import app.convert.Converters;
import app.dao.EntityAdapter;
import app.dao.StatementAdapter;
import app.trip.query.TripPointDao;
import app.work.db.WorkDao;

import com.quanetro.app.data.local.AppDatabase;
import com.quanetro.app.data.local.entity.LocalTripPoint;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * The trip-point DAO as AppDatabase_Impl assembles it: it sets the fields below, then publishes the
 * DAO. The SQL work is WorkDao's, which serves the same table, made from these parts on first
 * use: entityAdapter inserts, statementAdapter deletes the points older than a timestamp, and a
 * kind-0 StatementAdapter deletes a trip's points. Trip points have no enum column, so converters
 * is not read.
 */
public final class TripPointDaoImpl implements TripPointDao {
    public Converters converters;
    public AppDatabase database;
    public EntityAdapter entityAdapter;
    public StatementAdapter statementAdapter;
    private volatile WorkDao points;

    private WorkDao points() {
        WorkDao dao = this.points;
        if (dao == null) {
            synchronized (this) {
                if (this.points == null) {
                    this.points = new WorkDao(database, entityAdapter, new StatementAdapter(this, database, 0), statementAdapter);
                }
                dao = this.points;
            }
        }
        return dao;
    }

    @Override
    public Object deletePointsForTrip(String tripId, Continuation continuation) {
        return points().deletePointsForTrip(tripId, continuation);
    }

    @Override
    public Object deletePointsOlderThan(long timestamp, Continuation continuation) {
        return points().deletePointsOlderThan(timestamp, continuation);
    }

    @Override
    public Object getPointsForTrip(String tripId, Continuation continuation) {
        return points().getPointsForTrip(tripId, continuation);
    }

    @Override
    public Object insertPoint(LocalTripPoint point, Continuation continuation) {
        return points().insertPoint(point, continuation);
    }

    @Override
    public Object insertPoints(List points, Continuation continuation) {
        return points().insertPoints(points, continuation);
    }

    @Override
    public Flow observePointsForTrip(String tripId) {
        return points().observePointsForTrip(tripId);
    }
}
