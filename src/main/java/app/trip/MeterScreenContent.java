/*
 * Draws the meter route of the navigation graph by reading the captured states and passing their
 * current values, plus new callbacks, to DbUtilCursor.MeterScreen. Because the states are read
 * during composition, this screen is tied to their changes. The license-dialog action is kept
 * across passes in the composer's remember slot. The permission, save, trip and alert callbacks
 * are built again on each pass from the shared coroutine scope, database, trip list and states.
 */
package app.trip;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;

import android.content.Context;

import app.hud.HudUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import app.screen.DbUtilCursor;

import com.quanetro.app.data.local.AppDatabase;
import com.quanetro.app.domain.license.LicenseState;
import com.quanetro.app.domain.location.GeoPoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class MeterScreenContent implements Function4 {
    public final Context context;
    public final LicenseState licenseState;
    public final Function1 toggleSimulation;
    public final Function0 handleDownloadMap;
    /**
     * activeMovementAlert and lastAlertTimestamp are handed to the kind 0 AlertOrQrCallback as its
     * alert-type and time-stamp states.
     */
    public final MutableState activeMovementAlert;
    public final MutableState lastAlertTimestamp;
    public final MutableState isSimulationMode;
    public final MutableState hasLocationPermission;
    public final ActivityResultLauncher permissionLauncher;
    public final MutableState currentLocation;
    public final MutableState isMapDownloaded;
    public final MutableState isDownloadingMap;
    public final MutableFloatState downloadProgress;
    public final MutableState downloadStatusText;
    /**
     * showLicenseDialog is not read here; it reaches the screen only through the remembered
     * DialogFlagReset action.
     */
    public final MutableState showLicenseDialog;
    public final CoroutineScope coroutineScope;
    public final AppDatabase database;
    /**
     * completedTrips is read for its size and is also shared with TripCommandAction kind 1.
     */
    public final List completedTrips;
    public final State currentUser;

    /**
     * The parameter order differs from the field order, with context and the two alert states
     * last, so callers must follow this signature rather than the field list.
     */
    public MeterScreenContent(LicenseState licenseState, Function1 toggleSimulation, List completedTrips, Function0 handleDownloadMap, MutableState isSimulationMode, MutableState hasLocationPermission, ActivityResultLauncher permissionLauncher, MutableState currentLocation, MutableState isMapDownloaded, MutableState isDownloadingMap, MutableFloatState downloadProgress, MutableState downloadStatusText, MutableState showLicenseDialog, CoroutineScope coroutineScope, State currentUser, AppDatabase database, Context context, MutableState activeMovementAlert, MutableState lastAlertTimestamp) {
        this.licenseState = licenseState;
        this.toggleSimulation = toggleSimulation;
        this.completedTrips = completedTrips;
        this.handleDownloadMap = handleDownloadMap;
        this.isSimulationMode = isSimulationMode;
        this.hasLocationPermission = hasLocationPermission;
        this.permissionLauncher = permissionLauncher;
        this.currentLocation = currentLocation;
        this.isMapDownloaded = isMapDownloaded;
        this.isDownloadingMap = isDownloadingMap;
        this.downloadProgress = downloadProgress;
        this.downloadStatusText = downloadStatusText;
        this.showLicenseDialog = showLicenseDialog;
        this.coroutineScope = coroutineScope;
        this.currentUser = currentUser;
        this.database = database;
        this.context = context;
        this.activeMovementAlert = activeMovementAlert;
        this.lastAlertTimestamp = lastAlertTimestamp;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope navScope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(navScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The action built from showLicenseDialog is created once and remembered
        composerImpl.startReplaceableGroup(340183762);
        Object rememberedValue = composerImpl.rememberedValue();
        // Empty marks a slot that was never filled, so DialogFlagReset kind 2 is built on the
        // first pass only and reused afterward; the group key 340183762 keeps this slot apart from
        // others.
        if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            rememberedValue = new DialogFlagReset(this.showLicenseDialog, 2);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        Function0 rememberedAction = (Function0) rememberedValue;
        composerImpl.endReplaceableGroup();
        // currentLocation must hold a GeoPoint, because a null value fails on getAccuracy before the
        // screen is drawn. The trip count comes from completedTrips.size() on every pass. AlertOrQrCallback
        // uses kind 0, the movement-alert branch.
        DbUtilCursor.MeterScreen(this.licenseState, HudUtilsKt.readBooleanState(this.isSimulationMode), this.toggleSimulation, ((Boolean) this.hasLocationPermission.getValue()).booleanValue(), new CallbackDispatcher(3, this.permissionLauncher, this.hasLocationPermission), ((GeoPoint) this.currentLocation.getValue()).getAccuracy(), this.completedTrips.size(), 0, 0, 0.0d, ((Boolean) this.isMapDownloaded.getValue()).booleanValue(), ((Boolean) this.isDownloadingMap.getValue()).booleanValue(), this.downloadProgress.getFloatValue(), (String) this.downloadStatusText.getValue(), this.handleDownloadMap, rememberedAction, new UserSaveHandler(this.coroutineScope, this.currentUser, this.database), new TripCommandAction(this.coroutineScope, this.database, this.completedTrips, 1), new AlertOrQrCallback(this.context, this.activeMovementAlert, this.lastAlertTimestamp, 0), composerImpl, 0, 196608, 896);
        return Unit.INSTANCE;
    }
}
