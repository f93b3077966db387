package app.trip.query;

import app.work.db.HudDao;
import j1.U_2;

import java.util.concurrent.Callable;

/**
 * Kind 0 needs a ChargeDaoImpl, and any other kind casts dao to HudDao. Pairing a kind with the
 * wrong DAO throws ClassCastException.
 */
public final class ChargeDeleteCallable implements Callable {
    public final int kind;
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
                    n1.i_2 _result = _stmt.a();
                    _result.n(id, 1);
                    // p runs only if j returns without throwing, and f runs either way. The outer
                    // finally hands the statement back even when c or f throws.
                    try {
                        ((ChargeDaoImpl) dao).__db.c();
                        try {
                            _result.j();
                            ((ChargeDaoImpl) dao).__db.p();
                        } finally {
                            ((ChargeDaoImpl) dao).__db.f();
                        }
                    } finally {
                        _stmt.c(_result);
                    }
                    return t2.k_2.a;
                }
            default:
                {
                    U_2 _stmt = ((HudDao) dao).deleteAllStatement;
                    n1.i_2 _result = _stmt.a();
                    _result.n(id, 1);
                    Integer deleted;
                    try {
                        ((HudDao) dao).database.c();
                        try {
                            deleted = _result.j();
                            ((HudDao) dao).database.p();
                        } finally {
                            ((HudDao) dao).database.f();
                        }
                    } finally {
                        _stmt.c(_result);
                    }
                    // The count comes from j and is returned boxed as an Integer.
                    return deleted;
                }
        }
    }
}
