package app.trip.query;

import com.quanetro.app.data.local.entity.LocalDeviceLicense;
import com.quanetro.app.data.local.entity.LocalGroup;
import com.quanetro.app.data.local.entity.LocalGroupConfig;
import com.quanetro.app.data.local.entity.LocalMapMetadata;
import com.quanetro.app.data.local.entity.LocalUser;

import kotlinx.coroutines.flow.o_2;

public interface GroupDao {
    Object insertUser(LocalUser localUser, w2.e_2<? super t2.k_2> continuation);

    o_2 observeCurrentUser();

    Object getCurrentUser(w2.e_2<? super LocalUser> continuation);

    Object insertGroup(LocalGroup localGroup, w2.e_2<? super t2.k_2> continuation);

    Object getGroupById(String groupId, w2.e_2<? super LocalGroup> continuation);

    Object insertConfig(LocalGroupConfig localGroupConfig, w2.e_2<? super t2.k_2> continuation);

    o_2 observeActiveConfig();

    Object getActiveConfig(w2.e_2<? super LocalGroupConfig> continuation);

    Object insertLicense(LocalDeviceLicense localDeviceLicense, w2.e_2<? super t2.k_2> continuation);

    o_2 observeLatestLicense();

    Object getLatestLicense(w2.e_2<? super LocalDeviceLicense> continuation);

    Object getActiveLicense(w2.e_2<? super LocalDeviceLicense> continuation);

    Object insertMapMetadata(LocalMapMetadata localMapMetadata, w2.e_2<? super t2.k_2> continuation);

    Object getMapMetadata(String regionCode, w2.e_2<? super LocalMapMetadata> continuation);

    /**
     * Takes licenseId before status, while UpdateLicenseStatusCallable's constructor takes status
     * before licenseId. Swapping the pair writes the id as the status and matches rows by the
     * status value.
     */
    Object updateLicenseStatus(String licenseId, String status, w2.e_2<? super t2.k_2> continuation);

    Object clearLicenses(w2.e_2<? super t2.k_2> continuation);
}
