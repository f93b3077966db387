package app.work.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.trip.query.ChargeDaoImpl;

import com.quanetro.app.data.local.entity.LocalTripCharge;

/**
 * ChargeDaoImpl's insertion adapter for trip_charges. It serves the one table, so it has no use
 * for classId.
 */
public final class ChargeInsertAdapter extends EntityInsertionAdapter<Object> {
    public final ChargeDaoImpl dao;

    public ChargeInsertAdapter(ChargeDaoImpl dao, RoomDatabase database, int classId) {
        super(database);
        this.dao = dao;
    }

    @Override
    protected final String createQuery() {
        // nullif turns a chargeId of 0 into NULL, so SQLite assigns the next id.
        return "INSERT OR ABORT INTO `trip_charges` (`chargeId`,`tripId`,`title`,`type`,`amount`,`quantity`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object entity) {
        LocalTripCharge charge = (LocalTripCharge) entity;
        statement.bindLong(1, charge.getChargeId());
        statement.bindString(2, charge.getTripId());
        statement.bindString(3, charge.getTitle());
        // Read back through toChargeType in ChargeQueryCallable.
        statement.bindString(4, this.dao.__converters.fromChargeType(charge.getType()));
        statement.bindLong(5, charge.getAmount());
        statement.bindLong(6, charge.getQuantity());
    }
}
