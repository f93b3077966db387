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

/**
 * Navigation destination for the meter screen. It holds every state and callback the screen needs
 * and reads their current values on each composition.
 */
public final class MeterScreenContent implements Function4 {
    public final Context context;
    public final LicenseState licenseState;
    public final Function1 onChange;
    public final Function0 onClick;
    public final MutableState alertState;
    public final MutableState alertTimestampState;
    public final MutableState gpsEnabledState;
    public final MutableState isPausedState;
    public final ActivityResultLauncher meterState;
    public final MutableState locationState;
    public final MutableState dynamicGpsState;
    public final MutableState thermalWatchdogState;
    public final MutableFloatState mapFpsValue;
    public final MutableState currentLanguageState;
    public final MutableState scopeState;
    public final CoroutineScope coroutineScope;
    public final AppDatabase database;
    public final List trips;
    public final State tripRepository;

    public MeterScreenContent(LicenseState licenseState, Function1 onChange, List trips, Function0 onClick, MutableState gpsEnabledState, MutableState isPausedState, ActivityResultLauncher meterState, MutableState locationState, MutableState dynamicGpsState, MutableState thermalWatchdogState, MutableFloatState mapFpsValue, MutableState currentLanguageState, MutableState scopeState, CoroutineScope coroutineScope, State tripRepository, AppDatabase database, Context context, MutableState alertState, MutableState alertTimestampState) {
        this.licenseState = licenseState;
        this.onChange = onChange;
        this.trips = trips;
        this.onClick = onClick;
        this.gpsEnabledState = gpsEnabledState;
        this.isPausedState = isPausedState;
        this.meterState = meterState;
        this.locationState = locationState;
        this.dynamicGpsState = dynamicGpsState;
        this.thermalWatchdogState = thermalWatchdogState;
        this.mapFpsValue = mapFpsValue;
        this.currentLanguageState = currentLanguageState;
        this.scopeState = scopeState;
        this.coroutineScope = coroutineScope;
        this.tripRepository = tripRepository;
        this.database = database;
        this.context = context;
        this.alertState = alertState;
        this.alertTimestampState = alertTimestampState;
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
        // The action built from scopeState is created once and remembered
        composerImpl.startReplaceableGroup(340183762);
        Object rememberedValue = composerImpl.rememberedValue();
        if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            rememberedValue = new DialogFlagReset(this.scopeState, 2);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        // Only this action keeps its identity across passes; every other callback below is a new
        // object each time.
        Function0 rememberedAction = (Function0) rememberedValue;
        composerImpl.endReplaceableGroup();
        // locationState must hold a GeoPoint, because a null value fails on getAccuracy before the
        // screen is drawn. The trip count comes from trips.size() on every pass. AlertOrQrCallback
        // uses kind 0, the movement-alert branch.
        DbUtilCursor.MeterScreen(this.licenseState, HudUtilsKt.readBooleanStateB(this.gpsEnabledState), this.onChange, ((Boolean) this.isPausedState.getValue()).booleanValue(), new CallbackDispatcher(3, this.meterState, this.isPausedState), ((GeoPoint) this.locationState.getValue()).getAccuracy(), this.trips.size(), 0, 0, 0.0d, ((Boolean) this.dynamicGpsState.getValue()).booleanValue(), ((Boolean) this.thermalWatchdogState.getValue()).booleanValue(), this.mapFpsValue.getFloatValue(), (String) this.currentLanguageState.getValue(), this.onClick, rememberedAction, new UserSaveHandler(this.coroutineScope, this.tripRepository, this.database), new TripCommandAction(this.coroutineScope, this.database, this.trips, 1), new AlertOrQrCallback(this.context, this.alertState, this.alertTimestampState, 0), composerImpl, 0, 196608, 896);
        return Unit.INSTANCE;
    }
}
