/*
 * Turns each entity into one INSERT for the table this adapter was built for.
 * EntityInsertionAdapter prepares the statement from createQuery and then calls bind for each
 * entity, so both switches must pick the same case for the placeholders to line up. SystemIdInfo
 * and WorkProgress rows replace any row that clashes with their key. A trip point whose id already
 * exists aborts the insert.
 */
package app.work.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.WorkProgress;

import com.quanetro.app.data.local.entity.LocalTripPoint;

/**
 * The insertion adapter of WorkDao's tables. kind picks the table: 2 SystemIdInfo, 4 WorkProgress,
 * and any other value trip_points (WorkDao passes 10, EntityAdapter 8). createQuery and bind must
 * agree on it; bind casts the entity by kind.
 */
public class InsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Set once in the constructor, so one adapter always writes to one table.
     */
    public final int kind;
    public final Object dao;

    public InsertAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    protected final String createQuery() {
        switch (this.kind) {
            case 2:
                return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
            default:
                // nullif turns a pointId of 0 into NULL, so SQLite assigns the next id.
                return "INSERT OR ABORT INTO `trip_points` (`pointId`,`tripId`,`latitude`,`longitude`,`timestamp`,`accuracy`,`speed`,`altitude`,`acceptedForFareCalculation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 2:
                SystemIdInfo systemIdInfo = (SystemIdInfo) entity;
                statement.bindString(1, systemIdInfo.workSpecId);
                statement.bindLong(2, systemIdInfo.generation);
                statement.bindLong(3, systemIdInfo.systemId);
                return;
            case 4:
                WorkProgress progress = (WorkProgress) entity;
                statement.bindString(1, progress.getWorkSpecId());
                // The progress Data is stored as the blob that toByteArray produces.
                statement.bindBlob(2, progress.getProgress().toByteArray());
                return;
            default:
                LocalTripPoint point = (LocalTripPoint) entity;
                // The id is bound as given, even when it is 0. The query's nullif, not this bind,
                // decides whether SQLite assigns a new id.
                statement.bindLong(1, point.getPointId());
                statement.bindString(2, point.getTripId());
                statement.bindDouble(3, point.getLatitude());
                statement.bindDouble(4, point.getLongitude());
                statement.bindLong(5, point.getTimestamp());
                statement.bindDouble(6, point.getAccuracy());
                statement.bindDouble(7, point.getSpeed());
                // Altitude is nullable, so a missing value is bound as an explicit NULL. Otherwise
                // the value is read again and unboxed.
                if (point.getAltitude() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, point.getAltitude());
                }
                // SQLite has no boolean type, so the flag is stored as 1 or 0.
                statement.bindLong(9, point.getAcceptedForFareCalculation() ? 1 : 0);
                return;
        }
    }
}
