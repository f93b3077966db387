package app.trip.query;

import com.quanetro.app.data.local.entity.LocalDeviceLicense;
import com.quanetro.app.data.local.entity.LocalGroup;
import com.quanetro.app.data.local.entity.LocalGroupConfig;
import com.quanetro.app.data.local.entity.LocalMapMetadata;
import com.quanetro.app.data.local.entity.LocalUser;

import j1.M_2;

/**
 * kind picks the table: 0 users, 1 groups, 2 group_configs, 3 device_licenses, and any other value
 * map_metadata. b() and d() must agree on it. d() casts the entity by kind, so an entity of the
 * wrong class throws ClassCastException.
 */
public final class EntityInsertAdapter extends j1.s_2 {
    public final int kind;
    public final GroupDaoImpl dao;

    public EntityInsertAdapter(GroupDaoImpl groupDaoImpl, M_2 database, int kind) {
        super(database, 1);
        this.kind = kind;
        this.dao = groupDaoImpl;
    }


    @Override
    public final String b() {
        // INSERT OR REPLACE makes a row whose primary or unique key already exists replace the
        // stored row instead of failing.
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
    public final void d(n1.i_2 statement, Object entity) {
        switch (this.kind) {
            case 0:
                LocalUser localUser = (LocalUser) entity;
                statement.g(1, localUser.getUserId());
                statement.g(2, localUser.getName());
                statement.g(3, localUser.getPhone());
                // Read back through converters.toUserRole in EntityQueryCallable, so both
                // conversions must round-trip.
                statement.g(4, this.dao.converters.fromUserRole(localUser.getRole()));
                // groupId and token are the only user fields checked for null. A null value takes
                // the l branch instead of g.
                if (localUser.getGroupId() == null) {
                    statement.l(5);
                } else {
                    statement.g(5, localUser.getGroupId());
                }
                // Booleans are stored as 1 or 0, and the reader treats any non-zero value as true.
                statement.n((long) (localUser.isActive() ? 1 : 0), 6);
                if (localUser.getToken() == null) {
                    statement.l(7);
                } else {
                    statement.g(7, localUser.getToken());
                }
                statement.n(localUser.getCreatedAt(), 8);
                return;
            case 1:
                LocalGroup localGroup = (LocalGroup) entity;
                statement.g(1, localGroup.getGroupId());
                statement.g(2, localGroup.getGroupName());
                statement.g(3, localGroup.getAdminId());
                statement.n(localGroup.getPackageSize(), 4);
                statement.n(localGroup.getActiveDriverCount(), 5);
                statement.n(localGroup.getConfigVersion(), 6);
                statement.n(localGroup.getUpdatedAt(), 7);
                return;
            case 2:
                LocalGroupConfig localGroupConfig = (LocalGroupConfig) entity;
                statement.g(1, localGroupConfig.getGroupId());
                statement.n(localGroupConfig.getConfigVersion(), 2);
                statement.n(localGroupConfig.getBaseFare(), 3);
                statement.n(localGroupConfig.getPricePerKm(), 4);
                statement.n(localGroupConfig.getMinimumFare(), 5);
                statement.g(6, localGroupConfig.getRawJsonPayload());
                statement.g(7, localGroupConfig.getSignature());
                statement.n(localGroupConfig.getPublishedAt(), 8);
                statement.n((long) (localGroupConfig.isLocallyActive() ? 1 : 0), 9);
                return;
            case 3:
                LocalDeviceLicense localDeviceLicense = (LocalDeviceLicense) entity;
                statement.g(1, localDeviceLicense.getLicenseId());
                statement.g(2, localDeviceLicense.getGroupId());
                statement.g(3, localDeviceLicense.getMembershipId());
                statement.g(4, localDeviceLicense.getDeviceKeyFingerprint());
                statement.g(5, localDeviceLicense.getSlotId());
                statement.n(localDeviceLicense.getSlotGeneration(), 6);
                statement.g(7, localDeviceLicense.getStatus());
                statement.n(localDeviceLicense.getIssuedAt(), 8);
                statement.n(localDeviceLicense.getExpiresAt(), 9);
                statement.g(10, localDeviceLicense.getSignature());
                return;
            default:
                LocalMapMetadata localMapMetadata = (LocalMapMetadata) entity;
                statement.g(1, localMapMetadata.getRegionCode());
                statement.g(2, localMapMetadata.getVersionName());
                statement.g(3, localMapMetadata.getFileName());
                statement.g(4, localMapMetadata.getFilePath());
                statement.n(localMapMetadata.getFileSize(), 5);
                statement.g(6, localMapMetadata.getSha256Checksum());
                statement.n((long) (localMapMetadata.isVerified() ? 1 : 0), 7);
                statement.n(localMapMetadata.getDownloadedAt(), 8);
                return;
        }
    }
}
