package app.convert;

import com.quanetro.app.core.model.AdditionalChargeType;
import com.quanetro.app.core.model.SyncStatus;
import com.quanetro.app.core.model.TripStatus;
import com.quanetro.app.core.model.UserRole;
import com.quanetro.app.core.model.ZoneType;

/**
 * The enum columns of the database. Each enum is stored as its constant's name, so a stored value
 * survives reordering the constants; a name no constant has throws IllegalArgumentException on
 * read. converter.Converters and converters.TripConverters are this class under the names the
 * DAOs use.
 */
public class Converters {
    public String fromZoneType(ZoneType value) {
        return value.name();
    }

    public ZoneType toZoneType(String value) {
        return ZoneType.valueOf(value);
    }

    public String fromTripStatus(TripStatus value) {
        return value.name();
    }

    public TripStatus toTripStatus(String value) {
        return TripStatus.valueOf(value);
    }

    public String fromSyncStatus(SyncStatus value) {
        return value.name();
    }

    public SyncStatus toSyncStatus(String value) {
        return SyncStatus.valueOf(value);
    }

    public String fromUserRole(UserRole value) {
        return value.name();
    }

    public UserRole toUserRole(String value) {
        return UserRole.valueOf(value);
    }

    public String fromChargeType(AdditionalChargeType value) {
        return value.name();
    }

    public AdditionalChargeType toChargeType(String value) {
        return AdditionalChargeType.valueOf(value);
    }
}
