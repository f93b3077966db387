/*
 * Composable body that receives the inner padding and lays out the navigation host and the license
 * banner. On each run it builds a map-related effect callback and a MapDownloadHandler from the
 * captured state. It then calls navHost starting at ScreenRoute.START with a TripNavHostBuilder
 * that receives nearly all the trip, fare, map-download, permission and user state, so the screens
 * read and write the same state holders kept here. When showLicenseDialog is true it also shows
 * LicenseBanner with a remembered dismiss callback and handlers for license results, saving
 * customer text and two launch modes. When the padding is unchanged and the composer allows
 * skipping, the whole body is skipped.
 */
package app.trip;

import app.callbacks.StateCallbacks;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.db.DbUtilCursor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import app.hud.HudUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import app.routes.ScreenRoute;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.PaddingValues;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanetro.app.data.local.AppDatabase;
import com.quanetro.app.domain.fare.FareCalculationResult;
import com.quanetro.app.domain.fare.FareConfigSnapshot;
import com.quanetro.app.domain.license.LicenseState;

import java.util.List;

public final class MainScreenContent implements Function3 {

  public final NavHostController navController;

  /**
   * When true, the nav host is padded by the incoming inner padding. When false, the padding
   * argument is null-checked but otherwise unused.
   */
  public final boolean usePadding;

  public final LicenseState licenseState;

  public final SharedPreferences preferences;

  public final MutableState isSimulationMode;

  public final MutableState currentLocation;

  public final kotlinx.coroutines.CoroutineScope scope;

  public final MutableState isDownloadingMap;

  public final MutableFloatState downloadProgress;

  public final MutableState downloadStatusText;

  public final androidx.activity.ComponentActivity activity;

  public final AppDatabase database;

  public final MutableState isMapDownloaded;

  /**
   * Held as a plain value, not state, so the nav host sees the result captured when this object
   * was built.
   */
  public final FareCalculationResult fareResult;

  /**
   * A fixed timestamp captured at construction and handed straight to the nav host builder.
   */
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

  /**
   * Forwarded unchanged to TripNavHostBuilder and never called here.
   */
  public final Function2 processLocationUpdate;

  public final MutableState activeWaitingFeePerMinute;

  public final MutableState activeMovementAlert;

  /**
   * Read during composition, so toggling it recomposes this body and adds or removes the banner.
   */
  public final MutableState showLicenseDialog;

  public final boolean useZawgyi;

  public final State allTrips;

  public final List completedTrips;

  public final MutableState hasLocationPermission;

  public final ActivityResultLauncher permissionLauncher;

  public final State currentUser;

  public final MutableState lastAlertTimestamp;

  /**
   * Captured string handed to SaveCustomerAction each time the banner is composed.
   */
  public final String customerText;

  public final State launchRef;

  public MainScreenContent(NavHostController navController, boolean usePadding, LicenseState licenseState, SharedPreferences preferences, MutableState isSimulationMode, MutableState currentLocation, kotlinx.coroutines.CoroutineScope scope, MutableState isDownloadingMap, MutableFloatState downloadProgress, MutableState downloadStatusText, androidx.activity.ComponentActivity activity, AppDatabase database, MutableState isMapDownloaded, FareCalculationResult fareResult, long startedAtMillis, SnapshotStateList routePoints, Context context, FareConfigSnapshot fareConfig, MutableState activeTripId, MutableState totalDistanceMeters, MutableState durationSeconds, MutableState pauseSeconds, MutableState waitingSeconds, MutableState isWaitingActive, MutableState selectedExtraChargeIds, MutableState restoredExtraCharges, MutableState startTripBatteryLevel, MutableState tripStatus, MutableState activeBaseFare, MutableState activePricePerKm, Function2 processLocationUpdate, MutableState activeWaitingFeePerMinute, MutableState activeMovementAlert, MutableState showLicenseDialog, boolean useZawgyi, State allTrips, List completedTrips, MutableState hasLocationPermission, ActivityResultLauncher permissionLauncher, State currentUser, MutableState lastAlertTimestamp, String customerText, State launchRef) {
    this.navController = navController;
    this.usePadding = usePadding;
    this.licenseState = licenseState;
    this.preferences = preferences;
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
    this.useZawgyi = useZawgyi;
    this.allTrips = allTrips;
    this.completedTrips = completedTrips;
    this.hasLocationPermission = hasLocationPermission;
    this.permissionLauncher = permissionLauncher;
    this.currentUser = currentUser;
    this.lastAlertTimestamp = lastAlertTimestamp;
    this.customerText = customerText;
    this.launchRef = launchRef;
  }

  /**
   * Arguments arrive untyped as the padding, the composer and the changed bit mask. A null padding
   * throws before anything is composed.
   */
  @Override // Function3
  public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
    PaddingValues paddingValues = (PaddingValues) paddingArg;
    Composer composer = (Composer) composerArg;
    int changed = ((Number) changedArg).intValue();
    Intrinsics.checkNotNullParameter(paddingValues, "innerPadding");
    // Recompose only when the padding changed or skipping is not possible.
    int dirty = (changed & 14) == 0 ? changed | (((ComposerImpl) composer).changed(paddingValues) ? 4 : 2) : changed;
    // With bits 14 clear, the padding's own change check sets 4 (changed) or 2 (same). The body is
    // skipped only when dirty & 91 equals 18 and the composer is skipping. For example, changed=16
    // with the same padding gives dirty 18, and 18 & 91 = 18, so it skips. changed=0 gives dirty
    // 2, which never equals 18, so it always composes.
    if ((dirty & 91) != 18 || !((ComposerImpl) composer).getSkipping()) {
      // Created anew on every run of the body rather than remembered.
      MultiEffectCallback mapLaunchedEffect = new MultiEffectCallback(this.preferences, this.isSimulationMode, this.currentLocation, 1);
      MapDownloadHandler mapDownloadStarter = new MapDownloadHandler(this.scope, this.isDownloadingMap, this.downloadProgress, this.downloadStatusText, this.activity, this.database, this.isMapDownloaded);
      String startRoute = ScreenRoute.START.route;
      // With usePadding false, the padding is ignored and a static modifier field is used instead.
      Modifier modifier = this.usePadding ? androidx.compose.foundation.layout.PaddingKt.padding(Modifier.Companion, paddingValues) : androidx.compose.foundation.layout.c_2.c;
      // TripNavHostBuilder gets the same state holders this class keeps plus the two callbacks
      // just built, so the screens share state with the license banner below.
      DbUtilCursor.navHost(this.navController, startRoute, modifier, null, null, null, null, null, null, new TripNavHostBuilder(this.fareResult, this.startedAtMillis, this.routePoints, this.licenseState, mapLaunchedEffect, this.context, this.scope, this.activity, this.fareConfig, this.isSimulationMode, this.activeTripId, this.totalDistanceMeters, this.durationSeconds, this.pauseSeconds, this.waitingSeconds, this.isWaitingActive, this.selectedExtraChargeIds, this.restoredExtraCharges, this.currentLocation, this.startTripBatteryLevel, this.database, this.tripStatus, this.activeBaseFare, this.activePricePerKm, this.processLocationUpdate, this.activeWaitingFeePerMinute, this.activeMovementAlert, this.showLicenseDialog, this.navController, this.useZawgyi, this.allTrips, this.completedTrips, mapDownloadStarter, this.hasLocationPermission, this.permissionLauncher, this.isMapDownloaded, this.isDownloadingMap, this.downloadProgress, this.downloadStatusText, this.currentUser, this.lastAlertTimestamp), composer, 8, 504);
      MutableState showLicenseDialog = this.showLicenseDialog;
      if (((Boolean) showLicenseDialog.getValue()).booleanValue()) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The replace group keeps this conditional branch's remembered slot apart from the rest of
        // the composition, so the slot comes and goes with the banner.
        composerImpl.startReplaceGroup(956336757);
        Object remembered = composerImpl.rememberedValue();
        // On first entry the slot holds the empty marker, and the dismiss callback is created from
        // showLicenseDialog. Later runs take whatever the slot holds.
        if (remembered == Composer.Companion.getEmpty()) {
          remembered = StateCallbacks.createAndRemember(showLicenseDialog, 0, composerImpl);
        }
        composerImpl.endReplaceGroup();
        // LicenseLaunchAction is built twice with the same scope, launchRef and database,
        // differing only in mode 0 and 1. All handlers are recreated on each recomposition.
        HudUtilsKt.LicenseBanner(this.licenseState, (Function0) remembered, new LicenseResultHandler(this.scope, this.context, this.database, this.licenseState), new SaveCustomerAction(this.scope, this.database, this.customerText), new LicenseLaunchAction(this.scope, this.launchRef, this.database, 0), new LicenseLaunchAction(this.scope, this.launchRef, this.database, 1), composerImpl, 48);
      }
    } else {
      ((ComposerImpl) composer).skipToGroupEnd();
    }
    // Returns Unit in both branches. The skip branch leaves the previously composed UI in place.
    return Unit.INSTANCE;
  }
}
