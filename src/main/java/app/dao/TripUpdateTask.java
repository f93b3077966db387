package app.dao;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.work.db.DaoCallable;

import com.quanetro.app.core.model.TripStatus;
import com.quanetro.app.data.local.entity.LocalTripPoint;
import com.quanetro.app.domain.location.GeoPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one trips write that no whole-row adapter covers; the arguments come in the order of the
 * TripDao method. Kind 1 updateTotals, 2 endTrip, 3 deleteTripsByIds.
 */
public final class TripUpdateTask implements Callable<Object> {
    /** The tables whose rows belong to a trip by tripId. */
    static final String[] TRIP_CHILD_TABLES = {"trip_points", "trip_charges", "trip_events"};

    public final TripDaoImpl dao;
    public final int kind;
    public final Object[] args;

    public TripUpdateTask(TripDaoImpl dao, int kind, Object... args) {
        this.dao = dao;
        this.kind = kind;
        this.args = args;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 1: {
                SupportSQLiteStatement statement = dao.totalsStatement.acquire();
                // The service counts in km; the trip keeps metres, as the meter screen does.
                statement.bindDouble(1, (Double) args[1] * 1000.0);
                statement.bindLong(2, (Long) args[2]);
                statement.bindString(3, (String) args[0]);
                return runUpdate(dao.totalsStatement, statement);
            }
            case 2:
                return endTrip();
            default:
                return deleteTrips();
        }
    }

    private Object runUpdate(androidx.room.SharedSQLiteStatement shared, SupportSQLiteStatement statement) {
        try {
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            shared.release(statement);
        }
    }

    /**
     * The update, the removal of the recorded points and the insert of the route share one
     * transaction, so an ended trip never shows without its route.
     */
    private Object endTrip() {
        String tripId = (String) args[0];
        List<GeoPoint> route = (List<GeoPoint>) args[2];
        dao.database.beginTransaction();
        try {
            SupportSQLiteStatement statement = dao.endStatement.acquire();
            try {
                statement.bindLong(1, (Long) args[1]);
                statement.bindDouble(2, (Double) args[3]);
                statement.bindDouble(3, (Double) args[4]);
                statement.bindDouble(4, (Double) args[5]);
                // Arguments 6 to 13, the seconds and the fares, fill columns 5 to 12 in order.
                for (int i = 6; i <= 13; i++) {
                    statement.bindLong(i - 1, (Long) args[i]);
                }
                statement.bindString(13, (String) args[14]);
                statement.bindString(14, dao.converters.fromTripStatus(TripStatus.COMPLETED));
                statement.bindString(15, tripId);
                statement.executeUpdateDelete();
            } finally {
                dao.endStatement.release(statement);
            }
            SupportSQLiteStatement delete = dao.pointDeleteStatement.acquire();
            try {
                delete.bindString(1, tripId);
                delete.executeUpdateDelete();
            } finally {
                dao.pointDeleteStatement.release(delete);
            }
            List<LocalTripPoint> points = new ArrayList<>(route.size());
            for (GeoPoint point : route) {
                points.add(new LocalTripPoint(0L, tripId, point.getLatitude(), point.getLongitude(), point.getTimestamp(), point.getAccuracy(), point.getSpeed(), point.getAltitude(), true));
            }
            dao.pointAdapter.insert(points);
            dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }

    /**
     * DaoCallable kind 8 deletes the listed trips that are COMPLETED. The points, charges and
     * events of a listed trip go with it, but only once its row is gone, so a listed trip that is
     * still running keeps them.
     */
    private Object deleteTrips() throws Exception {
        List<String> tripIds = (List<String>) args[0];
        dao.database.beginTransaction();
        try {
            Object deleted = new DaoCallable(8, dao, tripIds).call();
            for (String table : TRIP_CHILD_TABLES) {
                StringBuilder sql = new StringBuilder("DELETE FROM ").append(table).append(" WHERE tripId IN (");
                StringUtil.appendPlaceholders(sql, tripIds.size());
                sql.append(") AND tripId NOT IN (SELECT tripId FROM trips)");
                SupportSQLiteStatement statement = dao.database.compileStatement(sql.toString());
                for (int i = 0; i < tripIds.size(); i++) {
                    statement.bindString(i + 1, tripIds.get(i));
                }
                statement.executeUpdateDelete();
            }
            dao.database.setTransactionSuccessful();
            return deleted;
        } finally {
            dao.database.endTransaction();
        }
    }
}
