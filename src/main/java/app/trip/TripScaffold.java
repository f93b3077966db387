package app.trip;

import compose.ComposeRunner;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.navigation.NavHostController;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import theme.ThemeColors;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanetro.app.data.local.AppDatabase;
import com.quanetro.app.domain.fare.FareCalculationResult;
import com.quanetro.app.domain.fare.FareConfigSnapshot;
import com.quanetro.app.domain.license.LicenseState;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable body that holds every value captured from the enclosing trip screen. The fields are
 * only read and handed on to the two child lambdas built in invoke.
 */
public final class TripScaffold implements Function2 {
    public final boolean showBar;
    public final List tabs;
    public final String currentRoute;
    public final boolean useZawgyi;
    public final NavHostController navController;
    public final LicenseState licenseState;
    public final SharedPreferences prefs;
    public final MutableState isSimulationMode;
    public final MutableState currentLocation;
    public final CoroutineScope scope;
    public final MutableState isDownloadingMap;
    public final MutableFloatState downloadProgress;
    public final MutableState downloadStatusText;
    public final androidx.activity.ComponentActivity activity;
    public final AppDatabase database;
    public final MutableState isMapDownloaded;
    public final FareCalculationResult fareResult;
    public final long startedAtMillis;
    public final SnapshotStateList routePoints;
    public final Context context;
    public final FareConfigSnapshot fareConfig;
    public final MutableState activeTripId;
    public final MutableState totalDistanceMeters;
    public final MutableState durationSeconds;
    public final MutableState pauseSeconds;
    public final MutableState waitingSeconds;
    public final MutableState isWaitingActive;
    public final MutableState selectedExtraChargeIds;
    public final MutableState restoredExtraCharges;
    public final MutableState startTripBatteryLevel;
    public final MutableState tripStatus;
    public final MutableState activeBaseFare;
    public final MutableState activePricePerKm;
    public final kotlin.jvm.functions.Function2 processLocationUpdate;
    public final MutableState activeWaitingFeePerMinute;
    public final MutableState activeMovementAlert;
    public final MutableState showLicenseDialog;
    public final State allTrips;
    public final List completedTrips;
    public final MutableState hasLocationPermission;
    public final ActivityResultLauncher permissionLauncher;
    public final State currentUser;
    public final MutableState lastAlertTimestamp;
    public final String deviceId;
    public final State latestLicense;

    /**
     * The fields allTrips, currentUser and latestLicense are typed ObservableRef but arrive as
     * MutableState, so MutableState must stay assignable to ObservableRef.
     */
    public TripScaffold(boolean showBar, List tabs, String currentRoute, boolean useZawgyi, NavHostController navController, LicenseState licenseState, SharedPreferences prefs, MutableState isSimulationMode, MutableState currentLocation, CoroutineScope scope, MutableState isDownloadingMap, MutableFloatState downloadProgress, MutableState downloadStatusText, androidx.activity.ComponentActivity activity, AppDatabase database, MutableState isMapDownloaded, FareCalculationResult fareResult, long startedAtMillis, SnapshotStateList routePoints, Context context, FareConfigSnapshot fareConfig, MutableState activeTripId, MutableState totalDistanceMeters, MutableState durationSeconds, MutableState pauseSeconds, MutableState waitingSeconds, MutableState isWaitingActive, MutableState selectedExtraChargeIds, MutableState restoredExtraCharges, MutableState startTripBatteryLevel, MutableState tripStatus, MutableState activeBaseFare, MutableState activePricePerKm, kotlin.jvm.functions.Function2 processLocationUpdate, MutableState activeWaitingFeePerMinute, MutableState activeMovementAlert, MutableState showLicenseDialog, State allTrips, List completedTrips, MutableState hasLocationPermission, ActivityResultLauncher permissionLauncher, State currentUser, MutableState lastAlertTimestamp, String deviceId, State latestLicense) {
        this.showBar = showBar;
        this.tabs = tabs;
        this.currentRoute = currentRoute;
        this.useZawgyi = useZawgyi;
        this.navController = navController;
        this.licenseState = licenseState;
        this.prefs = prefs;
        this.isSimulationMode = isSimulationMode;
        this.currentLocation = currentLocation;
        this.scope = scope;
        this.isDownloadingMap = isDownloadingMap;
        this.downloadProgress = downloadProgress;
        this.downloadStatusText = downloadStatusText;
        this.activity = activity;
        this.database = database;
        this.isMapDownloaded = isMapDownloaded;
        this.fareResult = fareResult;
        this.startedAtMillis = startedAtMillis;
        this.routePoints = routePoints;
        this.context = context;
        this.fareConfig = fareConfig;
        this.activeTripId = activeTripId;
        this.totalDistanceMeters = totalDistanceMeters;
        this.durationSeconds = durationSeconds;
        this.pauseSeconds = pauseSeconds;
        this.waitingSeconds = waitingSeconds;
        this.isWaitingActive = isWaitingActive;
        this.selectedExtraChargeIds = selectedExtraChargeIds;
        this.restoredExtraCharges = restoredExtraCharges;
        this.startTripBatteryLevel = startTripBatteryLevel;
        this.tripStatus = tripStatus;
        this.activeBaseFare = activeBaseFare;
        this.activePricePerKm = activePricePerKm;
        this.processLocationUpdate = processLocationUpdate;
        this.activeWaitingFeePerMinute = activeWaitingFeePerMinute;
        this.activeMovementAlert = activeMovementAlert;
        this.showLicenseDialog = showLicenseDialog;
        this.allTrips = allTrips;
        this.completedTrips = completedTrips;
        this.hasLocationPermission = hasLocationPermission;
        this.permissionLauncher = permissionLauncher;
        this.currentUser = currentUser;
        this.lastAlertTimestamp = lastAlertTimestamp;
        this.deviceId = deviceId;
        this.latestLicense = latestLicense;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changed is the change bit mask the caller passes for this group.
        int changed = ((Number) changedArg).intValue();
        // Skip the group when the composer reports nothing changed
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // The integer keys identify the two child lambdas across recompositions, and a changed
            // key makes the runtime treat that lambda as new. BottomBarContent gets only five values.
            // MainScreenContent gets the rest, plus navController, showBar and useZawgyi again. The
            // background colour is read from ThemeColors on each pass.
            ComposeRunner.run(androidx.compose.foundation.layout.c_2.c, null, ComposableLambdaKt.composableLambda(composer, -1807594567, true, new BottomBarContent(this.showBar, this.tabs, this.currentRoute, this.useZawgyi, this.navController)), null, null, 0, ThemeColors.current().background, 0L, null, ComposableLambdaKt.composableLambda(composer, 1818627247, true, new MainScreenContent(this.navController, this.showBar, this.licenseState, this.prefs, this.isSimulationMode, this.currentLocation, this.scope, this.isDownloadingMap, this.downloadProgress, this.downloadStatusText, this.activity, this.database, this.isMapDownloaded, this.fareResult, this.startedAtMillis, this.routePoints, this.context, this.fareConfig, this.activeTripId, this.totalDistanceMeters, this.durationSeconds, this.pauseSeconds, this.waitingSeconds, this.isWaitingActive, this.selectedExtraChargeIds, this.restoredExtraCharges, this.startTripBatteryLevel, this.tripStatus, this.activeBaseFare, this.activePricePerKm, this.processLocationUpdate, this.activeWaitingFeePerMinute, this.activeMovementAlert, this.showLicenseDialog, this.useZawgyi, this.allTrips, this.completedTrips, this.hasLocationPermission, this.permissionLauncher, this.currentUser, this.lastAlertTimestamp, this.deviceId, this.latestLicense)), composer, 805306758, 442);
        } else {
            // Skipping keeps what the previous pass emitted, so the children are not rebuilt.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
