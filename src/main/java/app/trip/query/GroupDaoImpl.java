/*
 * Writes and reads user rows, groups, group configs, device licenses and map metadata. Each insert
 * or update is wrapped in a callable numbered by kind and run on the database through a coroutine
 * helper, mostly CoroutinesRoom.execute with the transaction flag set. Each read acquires a query,
 * binds any argument at index 1 and passes it with a kind number to EntityQueryCallable, as a
 * one-shot suspend call or as a Flow tied to the queried table. The five insert adapters and two
 * status statements are built once in the constructor and shared by every call.
 */
package app.trip.query;

import android.os.CancellationSignal;

import com.quanetro.app.data.local.entity.LocalDeviceLicense;
import com.quanetro.app.data.local.entity.LocalGroup;
import com.quanetro.app.data.local.entity.LocalGroupConfig;
import com.quanetro.app.data.local.entity.LocalMapMetadata;
import com.quanetro.app.data.local.entity.LocalUser;

import app.work.db.DaoCallable;
import converter.Converters;
import j1.M_2;
import j1.P_2;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class GroupDaoImpl implements GroupDao {
  public final Converters __converters = new Converters();

  public final M_2 __db;

  public final GroupInsertAdapter __insertAdapterOfLocalUser;

  public final GroupInsertAdapter __insertAdapterOfLocalGroup;

  public final GroupInsertAdapter __insertAdapterOfLocalDeviceLicense;

  public final GroupInsertAdapter __insertAdapterOfLocalMapMetadata;

  public final GroupInsertAdapter __insertAdapterOfLocalGroupConfig;

  public final LicenseStatusStatement __updateLicenseStatus;

  public final LicenseStatusStatement __clearLicenses;

  // The names the callables read; each is the same object as the field it is set from.
  public final M_2 database;
  public final Converters converters;
  public final GroupInsertAdapter userAdapter;
  public final GroupInsertAdapter groupAdapter;
  public final GroupInsertAdapter licenseAdapter;
  public final GroupInsertAdapter mapMetadataAdapter;
  public final GroupInsertAdapter configAdapter;
  public final LicenseStatusStatement updateLicenseStatusStatement;
  public final LicenseStatusStatement clearStatement;

  public GroupDaoImpl(final M_2 __db) {
    this.__db = __db;
    // The int argument selects which entity the shared adapter class handles.
    this.__insertAdapterOfLocalUser = new GroupInsertAdapter(this, __db, 0);
    this.__insertAdapterOfLocalGroup = new GroupInsertAdapter(this, __db, 1);
    this.__insertAdapterOfLocalDeviceLicense = new GroupInsertAdapter(this, __db, 2);
    this.__insertAdapterOfLocalMapMetadata = new GroupInsertAdapter(this, __db, 3);
    this.__insertAdapterOfLocalGroupConfig = new GroupInsertAdapter(this, __db, 4);
    // Kind 1 is stored as the status update and kind 0 as the clear statement.
    this.__updateLicenseStatus = new LicenseStatusStatement(__db, 1);
    this.__clearLicenses = new LicenseStatusStatement(__db, 0);
    this.database = __db;
    this.converters = __converters;
    this.userAdapter = __insertAdapterOfLocalUser;
    this.groupAdapter = __insertAdapterOfLocalGroup;
    this.licenseAdapter = __insertAdapterOfLocalDeviceLicense;
    this.mapMetadataAdapter = __insertAdapterOfLocalMapMetadata;
    this.configAdapter = __insertAdapterOfLocalGroupConfig;
    this.updateLicenseStatusStatement = __updateLicenseStatus;
    this.clearStatement = __clearLicenses;
  }

  /**
   * The form AppDatabase_Impl calls. classId is the number R8's class merging gave this DAO among
   * the classes it merged into one; this class is the only one left, so it has no use for it.
   */
  public GroupDaoImpl(final M_2 __db, final int classId) {
    this(__db);
  }

  @Override
  public Object insertUser(final LocalUser user, final Continuation completion) {
    return CoroutinesRoom.execute(__db, true, new DaoCallable(4, this, user), completion);
  }

  @Override
  public Object insertGroup(final LocalGroup group, final Continuation completion) {
    return CoroutinesRoom.execute(__db, true, new DaoCallable(5, this, group), completion);
  }

  @Override
  public Object insertConfig(final LocalGroupConfig config,
      final Continuation completion) {
    return CoroutinesRoom.execute(__db, true, new DaoCallable(1, this, config), completion);
  }

  @Override
  public Object insertLicense(final LocalDeviceLicense license,
      final Continuation completion) {
    // Unlike the other inserts, the license insert goes through j1.p_2.d rather than
    // CoroutinesRoom.execute and passes no transaction flag.
    return j1.p_2.d(__db, new DaoCallable(2, this, license), completion);
  }

  @Override
  public Object insertMapMetadata(final LocalMapMetadata metadata,
      final Continuation completion) {
    return CoroutinesRoom.execute(__db, true, new DaoCallable(3, this, metadata), completion);
  }

  @Override
  public Object updateLicenseStatus(final String licenseId, final String status,
      final Continuation completion) {
    // The callable takes status before licenseId, the reverse of this method's parameters, so that
    // order must be kept.
    return j1.p_2.d(__db, new UpdateLicenseStatusCallable(this, status, licenseId), completion);
  }

  @Override
  public Object clearLicenses(final Continuation completion) {
    // The callable is given only this DAO; clearing takes no argument.
    return j1.p_2.d(__db, new DeleteLicensesCallable(this), completion);
  }

  @Override
  public Flow observeCurrentUser() {
    // No placeholders, so the argument count is 0; LIMIT 1 yields at most one user row.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM users LIMIT 1", 0);
    // Kind 1 backs the flow, which reruns whenever the users table changes; getCurrentUser uses
    // kind 0 for the same query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"users"}, new EntityQueryCallable(this, _stmt, 1));
  }

  @Override
  public Object getCurrentUser(final Continuation completion) {
    final String _sql = "SELECT * FROM users LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new EntityQueryCallable(this, _stmt, 0), completion);
  }

  @Override
  public Flow observeActiveConfig() {
    // isLocallyActive = 1 matches a stored true, since SQLite keeps booleans as integers.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM group_configs WHERE isLocallyActive = 1 LIMIT 1", 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"group_configs"}, new EntityQueryCallable(this, _stmt, 4));
  }

  @Override
  public Object getActiveConfig(final Continuation completion) {
    final String _sql = "SELECT * FROM group_configs WHERE isLocallyActive = 1 LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    // Kind 3 here while the observed version uses kind 4; as with users (0 and 1), the one-shot
    // and observed reads of one query use different numbers.
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new EntityQueryCallable(this, _stmt, 3), completion);
  }

  @Override
  public Object getGroupById(final String groupId,
      final Continuation completion) {
    final String _sql = "SELECT * FROM groups WHERE groupId = ?";
    // The second argument to acquire equals the number of ? placeholders in the SQL, and binding starts
    // at index 1.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    _stmt.bindString(1, groupId);
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new EntityQueryCallable(this, _stmt, 2), completion);
  }

  @Override
  public Flow observeLatestLicense() {
    // This builds the query with the argument count first and the SQL second, the reverse order
    // from acquire.
    final RoomSQLiteQuery _stmt = P_2.m(0, "SELECT * FROM device_licenses ORDER BY issuedAt DESC LIMIT 1");
    // ORDER BY issuedAt DESC LIMIT 1 keeps only the most recently issued license; kind 7 is the
    // observed read and kind 6 below the one-shot.
    return j1.p_2.a(__db, false, new String[] {"device_licenses"}, new EntityQueryCallable(this, _stmt, 7));
  }

  @Override
  public Object getLatestLicense(final Continuation completion) {
    final String _sql = "SELECT * FROM device_licenses ORDER BY issuedAt DESC LIMIT 1";
    final RoomSQLiteQuery _stmt = P_2.m(0, _sql);
    return j1.p_2.c(__db, new CancellationSignal(), new EntityQueryCallable(this, _stmt, 6), completion);
  }

  @Override
  public Object getActiveLicense(final Continuation completion) {
    // ACTIVE is written into the SQL as a literal, so there is nothing to bind and the count is 0.
    final String _sql = "SELECT * FROM device_licenses WHERE status = 'ACTIVE' LIMIT 1";
    final RoomSQLiteQuery _stmt = P_2.m(0, _sql);
    return j1.p_2.c(__db, new CancellationSignal(), new EntityQueryCallable(this, _stmt, 5), completion);
  }

  @Override
  public Object getMapMetadata(final String regionCode,
      final Continuation completion) {
    final String _sql = "SELECT * FROM map_metadata WHERE regionCode = ? LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    // Only the first matching region row is returned because of LIMIT 1.
    _stmt.bindString(1, regionCode);
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new EntityQueryCallable(this, _stmt, 8), completion);
  }
}
