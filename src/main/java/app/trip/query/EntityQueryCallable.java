/*
 * Reads at most one row from a Room query and maps it to the local entity chosen by queryType.
 * call() dispatches on queryType. User, group-config and license types go through readUser,
 * readGroupConfig or readLicense, which switch on queryType again to decide whether to release the
 * RoomSQLiteQuery right after the read. Each branch runs the query through DBUtil.query, looks up
 * every column index by name, and builds the entity from the first row, or returns null when there
 * is none. Every branch closes its cursor in a finally block, and finalize() releases the query
 * for the types whose reads skip it.
 */
package app.trip.query;

import android.database.Cursor;

import com.quanetro.app.core.model.UserRole;
import com.quanetro.app.data.local.entity.LocalDeviceLicense;
import com.quanetro.app.data.local.entity.LocalGroup;
import com.quanetro.app.data.local.entity.LocalGroupConfig;
import com.quanetro.app.data.local.entity.LocalMapMetadata;
import com.quanetro.app.data.local.entity.LocalUser;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

// Query types 1, 4 and 7 release their statement in finalize() rather than after each read.
public final class EntityQueryCallable implements Callable<Object> {
    /**
     * queryType picks the table: 0 and 1 read users, 2 groups, 3 and 4 group_configs, and 5 to 7
     * device_licenses. Any other value reads map_metadata. Types 0, 2, 3, 5, 6 and the
     * map_metadata default call query.release() in their finally block after closing the cursor. Types
     * 1, 4 and 7 do not.
     */
    public final int queryType;
    /**
     * Its database field is the handle passed to DBUtil.query in every branch. Its converters
     * field turns the stored role string back into a UserRole.
     */
    public final GroupDaoImpl database;
    /**
     * Owned by this callable. RoomSQLiteQuery.release() returns the object to Room's shared pool,
     * so once released it must not be run again through this instance.
     */
    public final RoomSQLiteQuery query;

    /**
     * The arguments are stored unchecked. A queryType outside 0 to 7, such as -1 or 12, falls
     * through to the map_metadata read.
     */
    public EntityQueryCallable(GroupDaoImpl groupDaoImpl, RoomSQLiteQuery queryStatement, int queryType) {
        this.queryType = queryType;
        this.database = groupDaoImpl;
        this.query = queryStatement;
    }

    /**
     * Returns the mapped entity or null. Any exception from the query or from a column lookup
     * reaches the caller after the finally blocks have run.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Cases 0 and 1, 3 and 4, and 5 to 7 call the same helper, which switches on queryType
        // again to pick its release behaviour. Merging the labels here would not change that
        // choice.
        switch (this.queryType) {
            case 0:
                return readUser();
            case 1:
                return readUser();
            case 2:
                GroupDaoImpl dao = this.database;
                // The cursor is opened before the try, so the finally block only covers work done
                // after a cursor exists.
                Cursor _cursor = DBUtil.query(dao.database, this.query, false);
                try {
                    // Indices are looked up by column name rather than position, so the query's
                    // column order does not matter. A missing column makes getColumnIndexOrThrow
                    // throw before any row is read, and the finally block still closes the cursor
                    // and releases the query.
                    int _columnIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    int _columnIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
                    int _columnIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminId");
                    int _columnIndexOfPackageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "packageSize");
                    int _columnIndexOfActiveDriverCount = CursorUtil.getColumnIndexOrThrow(_cursor, "activeDriverCount");
                    int _columnIndexOfConfigVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "configVersion");
                    int _columnIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // Stays null for an empty result, so the caller gets null rather than an
                    // exception.
                    LocalGroup localGroup = null;
                    // Only the first row is mapped, and any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        String groupId = _cursor.getString(_columnIndexOfGroupId);
                        String groupName = _cursor.getString(_columnIndexOfGroupName);
                        String adminId = _cursor.getString(_columnIndexOfAdminId);
                        // The two counts are read as int, and configVersion and updatedAt are read
                        // as long.
                        int packageSize = _cursor.getInt(_columnIndexOfPackageSize);
                        int activeDriverCount = _cursor.getInt(_columnIndexOfActiveDriverCount);
                        long configVersion = _cursor.getLong(_columnIndexOfConfigVersion);
                        long updatedAt = _cursor.getLong(_columnIndexOfUpdatedAt);
                        localGroup = new LocalGroup(groupId, groupName, adminId, packageSize, activeDriverCount, configVersion, updatedAt);
                    }
                    return localGroup;
                } finally {
                    // The cursor is closed before release(), so it is finished with the query
                    // before the query object goes back to the pool.
                    _cursor.close();
                    this.query.release();
                }
            case 3:
                return readGroupConfig();
            case 4:
                return readGroupConfig();
            case 5:
                return readLicense();
            case 6:
                return readLicense();
            case 7:
                return readLicense();
            // Reached for queryType 8 and above or any negative value. It reads map_metadata and
            // releases the query afterwards.
            default:
                GroupDaoImpl dao2 = this.database;
                Cursor cursor = DBUtil.query(dao2.database, this.query, false);
                try {
                    int _columnIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(cursor, "regionCode");
                    int _columnIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(cursor, "versionName");
                    int _columnIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                    int _columnIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int _columnIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
                    int _columnIndexOfSha256Checksum = CursorUtil.getColumnIndexOrThrow(cursor, "sha256Checksum");
                    int _columnIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(cursor, "isVerified");
                    int _columnIndexOfDownloadedAt = CursorUtil.getColumnIndexOrThrow(cursor, "downloadedAt");
                    LocalMapMetadata localMapMetadata = null;
                    if (cursor.moveToFirst()) {
                        String regionCode = cursor.getString(_columnIndexOfRegionCode);
                        String versionName = cursor.getString(_columnIndexOfVersionName);
                        String fileName = cursor.getString(_columnIndexOfFileName);
                        String filePath = cursor.getString(_columnIndexOfFilePath);
                        long fileSize = cursor.getLong(_columnIndexOfFileSize);
                        String sha256Checksum = cursor.getString(_columnIndexOfSha256Checksum);
                        // isVerified starts true and is cleared only when the stored integer is
                        // exactly 0, so 1 or any other non-zero value, say 2, reads as true.
                        boolean isVerified = true;
                        if (cursor.getInt(_columnIndexOfIsVerified) == 0) {
                            isVerified = false;
                        }
                        long downloadedAt = cursor.getLong(_columnIndexOfDownloadedAt);
                        localMapMetadata = new LocalMapMetadata(regionCode, versionName, fileName, filePath, fileSize, sha256Checksum, isVerified, downloadedAt);
                    }
                    return localMapMetadata;
                } finally {
                    cursor.close();
                    // Runs even when mapping throws, so this default type hands its query back
                    // after every call, whether it failed or not.
                    this.query.release();
                }
        }
    }

    /**
     * call() reaches this only for types 0 and 1, so the default branch here means type 1. Both
     * branches map the same columns the same way. They differ only in that case 0 calls query.release()
     * afterwards.
     */
    public final LocalUser readUser() {
        // Declared outside the switch. Each branch assigns its own variable from the nullable
        // groupId column.
        String groupId2;
        String groupId;
        switch (this.queryType) {
            case 0:
                GroupDaoImpl dao = this.database;
                // Type 0 path. It uses the same mapping as the default branch, then releases the
                // query in its finally block.
                Cursor _cursor = DBUtil.query(dao.database, this.query, false);
                try {
                    int _columnIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _columnIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    int _columnIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    int _columnIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    int _columnIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    int _columnIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    int _columnIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    LocalUser localUser = null;
                    if (_cursor.moveToFirst()) {
                        String userId = _cursor.getString(_columnIndexOfUserId);
                        String name = _cursor.getString(_columnIndexOfName);
                        String phone = _cursor.getString(_columnIndexOfPhone);
                        String roleName = _cursor.getString(_columnIndexOfRole);
                        // The insert side writes the role with fromUserRole, so a string it does
                        // not produce may fail to convert here.
                        UserRole userRole = this.database.converters.toUserRole(roleName);
                        // groupId and token are checked with isNull before getString, so SQL NULL
                        // becomes Java null explicitly. The other string columns are read without
                        // a check.
                        if (_cursor.isNull(_columnIndexOfGroupId)) {
                            groupId = null;
                        } else {
                            groupId = _cursor.getString(_columnIndexOfGroupId);
                        }
                        // isActive is true for any non-zero integer. createdAt is read as long to
                        // match the bindLong used on insert.
                        localUser = new LocalUser(userId, name, phone, userRole, groupId, _cursor.getInt(_columnIndexOfIsActive) != 0, _cursor.isNull(_columnIndexOfToken) ? null : _cursor.getString(_columnIndexOfToken), _cursor.getLong(_columnIndexOfCreatedAt));
                    }
                    return localUser;
                } finally {
                    _cursor.close();
                    // Runs on both normal return and exception, so type 0 gives up its query on
                    // every call.
                    this.query.release();
                }
            // Type 1 path. It does the same reads with no release, so the query stays live until
            // finalize().
            default:
                GroupDaoImpl dao2 = this.database;
                Cursor _cursor2 = DBUtil.query(dao2.database, this.query, false);
                try {
                    int _columnIndexOfUserId2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "userId");
                    int _columnIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "name");
                    int _columnIndexOfPhone2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "phone");
                    int _columnIndexOfRole2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "role");
                    int _columnIndexOfGroupId2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "groupId");
                    int _columnIndexOfIsActive2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "isActive");
                    int _columnIndexOfToken2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "token");
                    int _columnIndexOfCreatedAt2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "createdAt");
                    LocalUser localUser2 = null;
                    if (_cursor2.moveToFirst()) {
                        String userId = _cursor2.getString(_columnIndexOfUserId2);
                        String name = _cursor2.getString(_columnIndexOfName2);
                        String phone = _cursor2.getString(_columnIndexOfPhone2);
                        String roleName = _cursor2.getString(_columnIndexOfRole2);
                        UserRole userRole2 = this.database.converters.toUserRole(roleName);
                        if (_cursor2.isNull(_columnIndexOfGroupId2)) {
                            groupId2 = null;
                        } else {
                            groupId2 = _cursor2.getString(_columnIndexOfGroupId2);
                        }
                        localUser2 = new LocalUser(userId, name, phone, userRole2, groupId2, _cursor2.getInt(_columnIndexOfIsActive2) != 0, _cursor2.isNull(_columnIndexOfToken2) ? null : _cursor2.getString(_columnIndexOfToken2), _cursor2.getLong(_columnIndexOfCreatedAt2));
                    }
                    return localUser2;
                } finally {
                    // Only the cursor is closed here, and the query stays unreleased.
                    _cursor2.close();
                }
        }
    }

    /**
     * call() reaches this for types 3 and 4. Case 3 calls query.release() after the read, and the
     * default branch (type 4) does not.
     */
    public final LocalGroupConfig readGroupConfig() {
        switch (this.queryType) {
            case 3:
                GroupDaoImpl dao = this.database;
                // Type 3 path. It reads the first group_configs row.
                Cursor _cursor = DBUtil.query(dao.database, this.query, false);
                try {
                    int _columnIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    int _columnIndexOfConfigVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "configVersion");
                    int _columnIndexOfBaseFare = CursorUtil.getColumnIndexOrThrow(_cursor, "baseFare");
                    int _columnIndexOfPricePerKm = CursorUtil.getColumnIndexOrThrow(_cursor, "pricePerKm");
                    int _columnIndexOfMinimumFare = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumFare");
                    int _columnIndexOfRawJsonPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "rawJsonPayload");
                    int _columnIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
                    int _columnIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
                    int _columnIndexOfIsLocallyActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocallyActive");
                    // Stays null when no row matches.
                    LocalGroupConfig localGroupConfig = null;
                    if (_cursor.moveToFirst()) {
                        // Fares and configVersion are read as long, matching the bindLong bindings on
                        // insert. isLocallyActive is true for any non-zero value.
                        localGroupConfig = new LocalGroupConfig(_cursor.getString(_columnIndexOfGroupId), _cursor.getLong(_columnIndexOfConfigVersion), _cursor.getLong(_columnIndexOfBaseFare), _cursor.getLong(_columnIndexOfPricePerKm), _cursor.getLong(_columnIndexOfMinimumFare), _cursor.getString(_columnIndexOfRawJsonPayload), _cursor.getString(_columnIndexOfSignature), _cursor.getLong(_columnIndexOfPublishedAt), _cursor.getInt(_columnIndexOfIsLocallyActive) != 0);
                    }
                    return localGroupConfig;
                } finally {
                    _cursor.close();
                    // Runs after close even when building the LocalGroupConfig throws.
                    this.query.release();
                }
            default:
                GroupDaoImpl dao2 = this.database;
                // Type 4 path. It reads the same nine columns in the same order.
                Cursor _cursor2 = DBUtil.query(dao2.database, this.query, false);
                try {
                    int _columnIndexOfGroupId2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "groupId");
                    int _columnIndexOfConfigVersion2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "configVersion");
                    int _columnIndexOfBaseFare2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "baseFare");
                    int _columnIndexOfPricePerKm2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "pricePerKm");
                    int _columnIndexOfMinimumFare2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "minimumFare");
                    int _columnIndexOfRawJsonPayload2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "rawJsonPayload");
                    int _columnIndexOfSignature2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "signature");
                    int _columnIndexOfPublishedAt2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "publishedAt");
                    int _columnIndexOfIsLocallyActive2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "isLocallyActive");
                    LocalGroupConfig localGroupConfig2 = null;
                    if (_cursor2.moveToFirst()) {
                        localGroupConfig2 = new LocalGroupConfig(_cursor2.getString(_columnIndexOfGroupId2), _cursor2.getLong(_columnIndexOfConfigVersion2), _cursor2.getLong(_columnIndexOfBaseFare2), _cursor2.getLong(_columnIndexOfPricePerKm2), _cursor2.getLong(_columnIndexOfMinimumFare2), _cursor2.getString(_columnIndexOfRawJsonPayload2), _cursor2.getString(_columnIndexOfSignature2), _cursor2.getLong(_columnIndexOfPublishedAt2), _cursor2.getInt(_columnIndexOfIsLocallyActive2) != 0);
                    }
                    return localGroupConfig2;
                } finally {
                    // The cursor is closed and the query kept. The query is released only in
                    // finalize().
                    _cursor2.close();
                }
        }
    }

    /**
     * Types 5 and 6 share the first branch and call query.release() after the read. Type 7 takes the
     * default branch and does not.
     */
    public final LocalDeviceLicense readLicense() {
        switch (this.queryType) {
            // Stacked labels. Types 5 and 6 run the same code, including the release in the
            // finally block.
            case 5:
            case 6:
                GroupDaoImpl dao = this.database;
                Cursor _cursor = DBUtil.query(dao.database, this.query, false);
                try {
                    int _columnIndexOfLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseId");
                    int _columnIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    int _columnIndexOfMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipId");
                    int _columnIndexOfDeviceKeyFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKeyFingerprint");
                    int _columnIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slotId");
                    int _columnIndexOfSlotGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "slotGeneration");
                    int _columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _columnIndexOfIssuedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "issuedAt");
                    int _columnIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
                    // All ten columns are looked up before any row is touched, so a result missing
                    // any one of them fails even when it has no rows.
                    int _columnIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
                    LocalDeviceLicense localDeviceLicense = null;
                    if (_cursor.moveToFirst()) {
                        // slotGeneration, issuedAt and expiresAt are read as long. Every other
                        // field is read as a string, with no isNull checks for this table.
                        localDeviceLicense = new LocalDeviceLicense(_cursor.getString(_columnIndexOfLicenseId), _cursor.getString(_columnIndexOfGroupId), _cursor.getString(_columnIndexOfMembershipId), _cursor.getString(_columnIndexOfDeviceKeyFingerprint), _cursor.getString(_columnIndexOfSlotId), _cursor.getLong(_columnIndexOfSlotGeneration), _cursor.getString(_columnIndexOfStatus), _cursor.getLong(_columnIndexOfIssuedAt), _cursor.getLong(_columnIndexOfExpiresAt), _cursor.getString(_columnIndexOfSignature));
                    }
                    return localDeviceLicense;
                } finally {
                    _cursor.close();
                    this.query.release();
                }
            // From call() only type 7 arrives here. A direct call with any type other than 5 or 6
            // also lands in this branch.
            default:
                GroupDaoImpl dao2 = this.database;
                Cursor _cursor2 = DBUtil.query(dao2.database, this.query, false);
                try {
                    int _columnIndexOfLicenseId2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "licenseId");
                    int _columnIndexOfGroupId2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "groupId");
                    int _columnIndexOfMembershipId2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "membershipId");
                    int _columnIndexOfDeviceKeyFingerprint2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "deviceKeyFingerprint");
                    int _columnIndexOfSlotId2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "slotId");
                    int _columnIndexOfSlotGeneration2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "slotGeneration");
                    int _columnIndexOfStatus2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "status");
                    int _columnIndexOfIssuedAt2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "issuedAt");
                    int _columnIndexOfExpiresAt2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "expiresAt");
                    int _columnIndexOfSignature2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "signature");
                    LocalDeviceLicense localDeviceLicense2 = null;
                    if (_cursor2.moveToFirst()) {
                        localDeviceLicense2 = new LocalDeviceLicense(_cursor2.getString(_columnIndexOfLicenseId2), _cursor2.getString(_columnIndexOfGroupId2), _cursor2.getString(_columnIndexOfMembershipId2), _cursor2.getString(_columnIndexOfDeviceKeyFingerprint2), _cursor2.getString(_columnIndexOfSlotId2), _cursor2.getLong(_columnIndexOfSlotGeneration2), _cursor2.getString(_columnIndexOfStatus2), _cursor2.getLong(_columnIndexOfIssuedAt2), _cursor2.getLong(_columnIndexOfExpiresAt2), _cursor2.getString(_columnIndexOfSignature2));
                    }
                    return localDeviceLicense2;
                } finally {
                    // No release here, so type 7 relies on finalize().
                    _cursor2.close();
                }
        }
    }

    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        // Types 1, 4 and 7 call query.release() here and return without calling super.finalize(). Every
        // other type only calls super.finalize(). finalize() runs at garbage collection, so for
        // these types the release() call is not tied to any call() and may happen late or not at all.
        switch (this.queryType) {
            // These labels must list exactly the types whose read branches skip release(): 1 in
            // readUser, 4 in readGroupConfig and 7 in readLicense. A new type that does not
            // release must be added here too.
            case 1:
            case 4:
            case 7:
                this.query.release();
                return;
            default:
                // Object.finalize() does nothing, so for the other types this override has no
                // further effect.
                super.finalize();
                return;
        }
    }
}
