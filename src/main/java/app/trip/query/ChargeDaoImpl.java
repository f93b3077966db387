/*
 * Stores, deletes and reads the charges attached to trips in the trip_charges table. Each write
 * wraps this DAO and its argument in a callable and runs it through CoroutinesRoom.execute with
 * the transaction flag set. Reads bind the trip id into a one-placeholder query and hand it to
 * ChargeQueryCallable, either once as a suspend call or as a Flow that reruns when trip_charges
 * changes. The callables reach the database and prepared statements through this object's fields.
 */
package app.trip.query;

import android.os.CancellationSignal;

import com.quanetro.app.data.local.entity.LocalTripCharge;

import app.work.db.DaoCallable;
import app.work.db.ChargeInsertAdapter;
import converter.Converters;
import j1.M_2;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ChargeDaoImpl implements ChargeDao {
  public final Converters __converters = new Converters();

  public final M_2 __db;

  public final ChargeInsertAdapter __insertionAdapterOfLocalTripCharge;

  public final DeleteChargeStatement __deleteChargesForTrip;

  public final DeleteChargeStatement __deleteCharge;

  // The names the callables read; each is the same object as the field it is set from.
  public final M_2 database;
  public final ChargeInsertAdapter chargeAdapter;
  public final DeleteChargeStatement deleteByTripStatement;

  public ChargeDaoImpl(final M_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalTripCharge = new ChargeInsertAdapter(this, __db, 7);
    // Kind 0 selects the DELETE by tripId; kind 1 below selects the DELETE by chargeId.
    this.__deleteChargesForTrip = new DeleteChargeStatement(__db, 0);
    this.__deleteCharge = new DeleteChargeStatement(__db, 1);
    this.database = __db;
    this.chargeAdapter = __insertionAdapterOfLocalTripCharge;
    this.deleteByTripStatement = __deleteChargesForTrip;
  }

  @Override
  public Object insertCharge(final LocalTripCharge charge,
      final Continuation completion) {
    return CoroutinesRoom.execute(__db, true, new DaoCallable(6, this, charge), completion);
  }

  @Override
  public Object deleteCharge(final long chargeId, final Continuation completion) {
    // Kind 0 makes the callable use __deleteCharge and bind chargeId as its only argument.
    return CoroutinesRoom.execute(__db, true, new ChargeDeleteCallable(this, chargeId, 0), completion);
  }

  @Override
  public Object deleteChargesForTrip(final String tripId,
      final Continuation completion) {
    return CoroutinesRoom.execute(__db, true, new DaoCallable(7, this, tripId), completion);
  }

  @Override
  public Flow observeChargesForTrip(final String tripId) {
    final String _sql = "SELECT * FROM trip_charges WHERE tripId = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindString(_argIndex, tripId);
    // Kind 1 keeps the statement for every rerun of the flow and releases it only when the
    // callable is finalized.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"trip_charges"}, new ChargeQueryCallable(this, _stmt, 1));
  }

  @Override
  public Object getChargesForTrip(final String tripId,
      final Continuation completion) {
    final String _sql = "SELECT * FROM trip_charges WHERE tripId = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindString(_argIndex, tripId);
    // Kind 0 releases the statement after its single read; the new CancellationSignal lets the
    // query stop if the coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new ChargeQueryCallable(this, _stmt, 0), completion);
  }
}
