@file:JvmName("HudUtilsKt")
@file:JvmMultifileClass

package app.hud

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.trip.MapDownloadHandler
import app.trip.MeterScreenContent
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalUser
import com.quanetro.app.domain.license.LicenseState
import com.quanetro.app.domain.map.MapManager
import kotlinx.coroutines.CoroutineScope

/**
 * The settings route of the app's NavHost: the offline map's state (whether it is stored, checked
 * once on arrival, and the download's progress) and the completed trips, handed with the meter's
 * shared state to the settings screen.
 */
@Composable
fun AnimatedContentScope.SettingsDestination(
    entry: NavBackStackEntry,
    licenseState: LicenseState,
    toggleSimulation: (Any?) -> Any?,
    isSimulationMode: MutableState<Boolean>,
    hasLocationPermission: MutableState<Boolean>,
    permissionLauncher: ActivityResultLauncher<Array<String>>,
    currentLocation: MutableState<*>,
    showLicenseDialog: MutableState<Boolean>,
    scope: CoroutineScope,
    currentUser: State<LocalUser?>,
    database: AppDatabase,
    context: Context,
    activeMovementAlert: MutableState<String?>,
    lastAlertTimestamp: MutableState<Long>,
) {
    val completedTrips by database.tripDao().getCompletedTrips().collectAsState(initial = emptyList())
    val isMapDownloaded = remember { mutableStateOf(false) }
    val isDownloadingMap = remember { mutableStateOf(false) }
    val downloadProgress = remember { mutableFloatStateOf(0f) }
    val downloadStatusText = remember { mutableStateOf("") }
    LaunchedEffect(Unit) { isMapDownloaded.value = MapManager.isMapDownloaded(context, database) }
    val handleDownloadMap = MapDownloadHandler(scope, isDownloadingMap, downloadProgress, downloadStatusText, context, database, isMapDownloaded)
    MeterScreenContent(
        licenseState, toggleSimulation, completedTrips, handleDownloadMap, isSimulationMode, hasLocationPermission, permissionLauncher,
        currentLocation, isMapDownloaded, isDownloadingMap, downloadProgress, downloadStatusText, showLicenseDialog, scope, currentUser,
        database, context, activeMovementAlert, lastAlertTimestamp,
    ).invoke(this, entry, currentComposer, 0)
}
