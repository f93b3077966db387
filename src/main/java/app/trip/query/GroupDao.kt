/*
 * Access contract for the current user, groups, group configurations, device licences and
 * per-region map metadata. Writes and one-off reads are suspend functions. The user, the active
 * config and the latest licence also have a non-suspending Flow form for observers.
 */
package app.trip.query

import com.quanetro.app.data.local.entity.LocalDeviceLicense
import com.quanetro.app.data.local.entity.LocalGroup
import com.quanetro.app.data.local.entity.LocalGroupConfig
import com.quanetro.app.data.local.entity.LocalMapMetadata
import com.quanetro.app.data.local.entity.LocalUser
import kotlinx.coroutines.flow.Flow

interface GroupDao {
    suspend fun insertUser(localUser: LocalUser)

    fun observeCurrentUser(): Flow<LocalUser?>

    suspend fun getCurrentUser(): LocalUser?

    suspend fun insertGroup(localGroup: LocalGroup)

    /**
     * Nullable like every get here, so the caller must handle an unknown id.
     */
    suspend fun getGroupById(groupId: String): LocalGroup?

    suspend fun insertConfig(localGroupConfig: LocalGroupConfig)

    fun observeActiveConfig(): Flow<LocalGroupConfig?>

    suspend fun getActiveConfig(): LocalGroupConfig?

    suspend fun insertLicense(localDeviceLicense: LocalDeviceLicense)

    fun observeLatestLicense(): Flow<LocalDeviceLicense?>

    suspend fun getLatestLicense(): LocalDeviceLicense?

    suspend fun getActiveLicense(): LocalDeviceLicense?

    suspend fun insertMapMetadata(localMapMetadata: LocalMapMetadata)

    /**
     * Keyed by region code; null means no metadata is stored for that region.
     */
    suspend fun getMapMetadata(regionCode: String): LocalMapMetadata?

    /**
     * Takes licenseId before status, while UpdateLicenseStatusCallable's constructor takes status
     * before licenseId. Swapping the pair writes the id as the status and matches rows by the
     * status value.
     */
    suspend fun updateLicenseStatus(licenseId: String, status: String)

    suspend fun clearLicenses()
}
