// Stand-in for the settings screen under the name screens.DbUtilCursor.licenseBanner, in its
// compiled form (composer, changed flags and default mask last), one part of the multifile facade
// screens.DbUtilCursor: it is app.screen's MeterScreen, the settings screen, with the same
// arguments in the same order.
@file:JvmName("DbUtilCursor")
@file:JvmMultifileClass

package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.screen.MeterScreen
import com.quanetro.app.domain.license.LicenseState

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun licenseBanner(
    licenseState: LicenseState?, isSimulationMode: Boolean, onToggleSimulation: Function1<*, *>, hasLocationPermission: Boolean,
    onLocationPermission: Function1<*, *>, gpsAccuracy: Float, completedTripCount: Int, tripPointCount: Int, reportCount: Int,
    storageMegabytes: Double, isMapDownloaded: Boolean, isDownloadingMap: Boolean, downloadProgress: Float, downloadStatusText: String,
    onDownloadMap: Function0<*>, onLicenseClick: Function0<*>, onSaveUser: Function2<*, *, *>, onDeleteCompletedTrips: Function0<*>,
    onQuickTest: Function1<*, *>, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = (@Composable {
    MeterScreen(
        licenseState, isSimulationMode, onToggleSimulation as (Any?) -> Any?, hasLocationPermission, onLocationPermission as (Any?) -> Any?,
        gpsAccuracy, completedTripCount, tripPointCount, reportCount, storageMegabytes, isMapDownloaded, isDownloadingMap, downloadProgress,
        downloadStatusText, onDownloadMap as () -> Any?, onLicenseClick as () -> Any?, onSaveUser as (String, String) -> Unit,
        onDeleteCompletedTrips as () -> Any?, onQuickTest as (Any?) -> Any?,
    )
} as (Composer, Int) -> Unit)(composer, changed)
