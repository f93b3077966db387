/*
 * Runs a delete by id inside its own transaction. The kind chosen at construction decides whether
 * dao is read as a ChargeDaoImpl, deleting one trip charge and returning Unit, or as a WorkDao,
 * returning the delete's affected row count.
 */
package app.trip.query;

import app.work.db.WorkDao;
import j1.U_2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ChargeDeleteCallable implements Callable {
    public final int kind;
    /**
     * Typed as Object so one class serves both DAOs; each branch casts it to the type it expects,
     * so a mismatched kind fails with ClassCastException.
     */
    public final Object dao;
    public final long id;

    public ChargeDeleteCallable(Object dao, long id, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        long id = this.id;
        Object dao = this.dao;
        switch (kind) {
            case 0:
                {
                    U_2 _stmt = ((ChargeDaoImpl) dao).__deleteCharge;
                    SupportSQLiteStatement _result = _stmt.acquire();
                    // Index 1 fills the statement's single ? placeholder with the id.
                    _result.bindLong(1, id);
                    // The transaction is marked successful only if the delete returns, and ended
                    // either way. The outer finally hands the statement back even if either throws.
                    try {
                        ((ChargeDaoImpl) dao).__db.beginTransaction();
                        try {
                            _result.executeUpdateDelete();
                            ((ChargeDaoImpl) dao).__db.setTransactionSuccessful();
                        } finally {
                            ((ChargeDaoImpl) dao).__db.endTransaction();
                        }
                    } finally {
                        _stmt.c(_result);
                    }
                    // The row count is not kept on this branch; callers get Unit.
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    U_2 _stmt = ((WorkDao) dao).deleteAllAdapter;
                    SupportSQLiteStatement _result = _stmt.acquire();
                    _result.bindLong(1, id);
                    Integer deleted;
                    try {
                        ((WorkDao) dao).database.beginTransaction();
                        try {
                            // executeUpdateDelete returns the number of rows changed, e.g. 0 when
                            // no row has the id and 1 when one does, boxed into Integer.
                            deleted = _result.executeUpdateDelete();
                            ((WorkDao) dao).database.setTransactionSuccessful();
                        } finally {
                            ((WorkDao) dao).database.endTransaction();
                        }
                    } finally {
                        _stmt.c(_result);
                    }
                    return deleted;
                }
        }
    }
}
