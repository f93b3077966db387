/*
 * Writes five entity types into SQLite with INSERT OR REPLACE statements for the users, groups,
 * group_configs, device_licenses and map_metadata tables, and picks one by the kind fixed at
 * construction. b() returns the SQL text for that kind. d() binds one entity's fields to that
 * statement's positional placeholders in the same column order. SQLite's OR REPLACE deletes any
 * row with a clashing key before inserting, so writing an entity whose key already exists
 * overwrites that row. b() and d() switch on the same kind, so a column added to one must be added
 * at the same position in the other.
 */
package app.trip.query;

import com.quanetro.app.data.local.entity.LocalDeviceLicense;
import com.quanetro.app.data.local.entity.LocalGroup;
import com.quanetro.app.data.local.entity.LocalGroupConfig;
import com.quanetro.app.data.local.entity.LocalMapMetadata;
import com.quanetro.app.data.local.entity.LocalUser;

import j1.M_2;

import androidx.sqlite.db.SupportSQLiteStatement;

public class EntityInsertAdapter extends j1.s_2 {
    /**
     * 0 is users, 1 groups, 2 group_configs and 3 device_licenses, and any other value is
     * map_metadata. For example, kind 7 writes map_metadata rows.
     */
    public final int kind;
    /**
     * Used only for its converters, which turn a user's role into the stored string.
     */
    public final GroupDaoImpl dao;

    /**
     * The kind is stored unchecked. An out-of-range value silently selects the map_metadata SQL
     * and binding.
     */
    public EntityInsertAdapter(GroupDaoImpl groupDaoImpl, M_2 database, int kind) {
        super(database, 1);
        this.kind = kind;
        this.dao = groupDaoImpl;
    }


    @Override
    public final String b() {
        // These labels must stay identical to those in d(), or the SQL and the bound values will
        // describe different tables.
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `users` (`userId`,`name`,`phone`,`role`,`groupId`,`isActive`,`token`,`createdAt`) VALUES (?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `groups` (`groupId`,`groupName`,`adminId`,`packageSize`,`activeDriverCount`,`configVersion`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `group_configs` (`groupId`,`configVersion`,`baseFare`,`pricePerKm`,`minimumFare`,`rawJsonPayload`,`signature`,`publishedAt`,`isLocallyActive`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `device_licenses` (`licenseId`,`groupId`,`membershipId`,`deviceKeyFingerprint`,`slotId`,`slotGeneration`,`status`,`issuedAt`,`expiresAt`,`signature`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `map_metadata` (`regionCode`,`versionName`,`fileName`,`filePath`,`fileSize`,`sha256Checksum`,`isVerified`,`downloadedAt`) VALUES (?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void d(SupportSQLiteStatement statement, Object entity) {
        // Each case casts the entity to the class for this kind, so an entity of another class
        // throws ClassCastException before anything is bound.
        switch (this.kind) {
            case 0:
                LocalUser localUser = (LocalUser) entity;
                statement.bindString(1, localUser.getUserId());
                statement.bindString(2, localUser.getName());
                statement.bindString(3, localUser.getPhone());
                // The role is stored as the string from fromUserRole. The read side turns it back
                // with toUserRole, so both must agree on the text form.
                statement.bindString(4, this.dao.__converters.fromUserRole(localUser.getRole()));
                // groupId and token are the only users columns checked for null, and they are
                // bound as SQL NULL. Every other string is passed straight to bindString.
                if (localUser.getGroupId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, localUser.getGroupId());
                }
                // Booleans are stored as 1 or 0. The read side treats any non-zero value as true.
                statement.bindLong(6, (long) (localUser.isActive() ? 1 : 0));
                if (localUser.getToken() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, localUser.getToken());
                }
                statement.bindLong(8, localUser.getCreatedAt());
                return;
            case 1:
                LocalGroup localGroup = (LocalGroup) entity;
                statement.bindString(1, localGroup.getGroupId());
                statement.bindString(2, localGroup.getGroupName());
                statement.bindString(3, localGroup.getAdminId());
                // packageSize and activeDriverCount are bound as long, but EntityQueryCallable
                // reads them back with getInt.
                statement.bindLong(4, localGroup.getPackageSize());
                statement.bindLong(5, localGroup.getActiveDriverCount());
                statement.bindLong(6, localGroup.getConfigVersion());
                statement.bindLong(7, localGroup.getUpdatedAt());
                return;
            case 2:
                LocalGroupConfig localGroupConfig = (LocalGroupConfig) entity;
                statement.bindString(1, localGroupConfig.getGroupId());
                // configVersion, the three fare values and publishedAt are all bound as long,
                // matching the getLong reads on the query side.
                statement.bindLong(2, localGroupConfig.getConfigVersion());
                statement.bindLong(3, localGroupConfig.getBaseFare());
                statement.bindLong(4, localGroupConfig.getPricePerKm());
                statement.bindLong(5, localGroupConfig.getMinimumFare());
                statement.bindString(6, localGroupConfig.getRawJsonPayload());
                statement.bindString(7, localGroupConfig.getSignature());
                statement.bindLong(8, localGroupConfig.getPublishedAt());
                statement.bindLong(9, (long) (localGroupConfig.isLocallyActive() ? 1 : 0));
                return;
            case 3:
                LocalDeviceLicense localDeviceLicense = (LocalDeviceLicense) entity;
                statement.bindString(1, localDeviceLicense.getLicenseId());
                statement.bindString(2, localDeviceLicense.getGroupId());
                statement.bindString(3, localDeviceLicense.getMembershipId());
                statement.bindString(4, localDeviceLicense.getDeviceKeyFingerprint());
                statement.bindString(5, localDeviceLicense.getSlotId());
                // slotGeneration, issuedAt and expiresAt are the only non-string columns in
                // device_licenses.
                statement.bindLong(6, localDeviceLicense.getSlotGeneration());
                statement.bindString(7, localDeviceLicense.getStatus());
                statement.bindLong(8, localDeviceLicense.getIssuedAt());
                statement.bindLong(9, localDeviceLicense.getExpiresAt());
                statement.bindString(10, localDeviceLicense.getSignature());
                return;
            // The default case binds map_metadata. fileSize is a long, and isVerified is 1 or 0.
            default:
                LocalMapMetadata localMapMetadata = (LocalMapMetadata) entity;
                statement.bindString(1, localMapMetadata.getRegionCode());
                statement.bindString(2, localMapMetadata.getVersionName());
                statement.bindString(3, localMapMetadata.getFileName());
                statement.bindString(4, localMapMetadata.getFilePath());
                statement.bindLong(5, localMapMetadata.getFileSize());
                statement.bindString(6, localMapMetadata.getSha256Checksum());
                statement.bindLong(7, (long) (localMapMetadata.isVerified() ? 1 : 0));
                statement.bindLong(8, localMapMetadata.getDownloadedAt());
                return;
        }
    }
}
