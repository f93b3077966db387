/*
 * Reads every trip charge row a prepared query returns and turns each into a LocalTripCharge.
 * call() delegates to readCharges, which looks up the six column indexes once, walks the cursor
 * and maps the stored type text to an AdditionalChargeType through the DAO's converters. Kind
 * decides who releases the statement: the one-shot branch releases it in its finally block, while
 * the observed branch leaves it acquired for reruns and finalize() releases it.
 */
package app.trip.query;

import android.database.Cursor;

import com.quanetro.app.core.model.AdditionalChargeType;
import com.quanetro.app.data.local.entity.LocalTripCharge;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Kind 0 is a one-shot query that releases its statement after reading;
 * kind 1 backs an observed query and releases the statement in finalize().
 */
public final class ChargeQueryCallable implements Callable {
    /**
     * 0 for a one-shot read, 1 for an observed one; any other value takes the observed path in
     * readCharges but skips the release in finalize.
     */
    public final int kind;
    public final ChargeDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ChargeQueryCallable(ChargeDaoImpl dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    public final ArrayList readCharges() {
        int kind = this.kind;
        RoomSQLiteQuery statement = this.statement;
        ChargeDaoImpl dao = this.dao;
        switch (kind) {
            case 0:
                {
                    // maybeCopy is false, so the cursor is read as returned rather than copied
                    // into memory first.
                    Cursor _result = DBUtil.query(dao.__db, statement, false);
                    ArrayList _tmpList;
                    try {
                        // Indexes are resolved once by name so the loop does not look them up per
                        // row; a missing column throws IllegalArgumentException before any row is
                        // read.
                        int _cursorIndexOfChargeId = CursorUtil.getColumnIndexOrThrow(_result, "chargeId");
                        int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_result, "tripId");
                        int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_result, "title");
                        int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_result, "type");
                        int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_result, "amount");
                        int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_result, "quantity");
                        // Presized to the row count; an empty result yields an empty list, never
                        // null.
                        _tmpList = new ArrayList<>(_result.getCount());
                        while (_result.moveToNext()) {
                            long chargeId = _result.getLong(_cursorIndexOfChargeId);
                            String tripId = _result.getString(_cursorIndexOfTripId);
                            String title = _result.getString(_cursorIndexOfTitle);
                            String typeName = _result.getString(_cursorIndexOfType);
                            // The type column holds text, which the converter turns into the enum
                            // value stored on the entity.
                            AdditionalChargeType type = dao.__converters.toChargeType(typeName);
                            long amount = _result.getLong(_cursorIndexOfAmount);
                            int quantity = _result.getInt(_cursorIndexOfQuantity);
                            _tmpList.add(new LocalTripCharge(chargeId, tripId, title, type, amount, quantity));
                        }
                    } finally {
                        _result.close();
                        // Released here because nothing reuses a one-shot statement; the cursor is
                        // closed first.
                        statement.release();
                    }
                    return _tmpList;
                }
            default:
                {
                    Cursor _result = DBUtil.query(dao.__db, statement, false);
                    ArrayList _tmpList;
                    try {
                        int _cursorIndexOfChargeId = CursorUtil.getColumnIndexOrThrow(_result, "chargeId");
                        int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_result, "tripId");
                        int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_result, "title");
                        int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_result, "type");
                        int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_result, "amount");
                        int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_result, "quantity");
                        _tmpList = new ArrayList<>(_result.getCount());
                        while (_result.moveToNext()) {
                            long chargeId = _result.getLong(_cursorIndexOfChargeId);
                            String tripId = _result.getString(_cursorIndexOfTripId);
                            String title = _result.getString(_cursorIndexOfTitle);
                            String typeName = _result.getString(_cursorIndexOfType);
                            AdditionalChargeType type = dao.__converters.toChargeType(typeName);
                            long amount = _result.getLong(_cursorIndexOfAmount);
                            int quantity = _result.getInt(_cursorIndexOfQuantity);
                            _tmpList.add(new LocalTripCharge(chargeId, tripId, title, type, amount, quantity));
                        }
                    } finally {
                        // Only the cursor is closed: the statement must stay acquired for the
                        // flow's next rerun.
                        _result.close();
                    }
                    return _tmpList;
                }
        }
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                // Both kinds read the same way; kind only changes the release in readCharges and
                // finalize.
                return readCharges();
            default:
                return readCharges();
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (kind) {
            case 1:
                // Releases the observed query's statement once the flow's callable is garbage
                // collected.
                statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
