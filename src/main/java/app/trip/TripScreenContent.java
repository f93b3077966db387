/*
 * Renders the trip screen as the content of a navigation composable. On each call it reads the
 * current values of the shared trip states, derives display values such as speed in km/h, builds
 * the action objects and passes everything to TripPanel. The states, database, scope and
 * controllers are captured at construction and shared with those actions. A button therefore
 * changes the same MutableState objects that this method reads on its next run. Only the license
 * dialog reset is remembered across compositions; every other action is a new object each time
 * invoke() runs.
 */
package app.trip;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import android.content.Context;

import com.quanetro.app.core.model.TripStatus;
import com.quanetro.app.data.local.AppDatabase;
import com.quanetro.app.domain.fare.FareCalculationResult;
import com.quanetro.app.domain.fare.FareConfigSnapshot;
import com.quanetro.app.domain.license.LicenseState;
import com.quanetro.app.domain.location.GeoPoint;

import java.util.Set;

import app.hud.HudUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.trip.ui.ButtonsKt;

/**
 * Its four arguments are the receiver scope, back stack entry, Composer and change flags, in that
 * order. invoke() casts each one, so the caller must pass those types.
 */
public final class TripScreenContent implements kotlin.jvm.functions.Function4 {
    /**
     * Fixed at construction. The total fare and waiting fare come from this object rather than
     * from a state, and the same object is handed to TripStopAction.
     */
    public final FareCalculationResult fareResult;
    public final long tripStartMillis;
    /**
     * The same list is given to TripPanel, StartTripAction and TripStopAction.
     */
    public final SnapshotStateList routePoints;
    public final LicenseState licenseState;
    /**
     * Passed through to TripPanel unchanged and never called here.
     */
    public final Function1 toggleSimulation;
    public final Context context;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.activity.ComponentActivity activity;
    public final FareConfigSnapshot fareConfig;
    public final MutableState simulationState;
    public final MutableState activeTripIdState;
    public final MutableState distanceState;
    public final MutableState durationState;
    public final MutableState pauseState;
    public final MutableState waitingState;
    public final MutableState waitingActiveState;
    public final MutableState selectedIdsState;
    public final MutableState restoredChargesState;
    public final MutableState currentLocationState;
    public final MutableState startBatteryState;
    /**
     * Shared by both TripActionLambda instances, FareOptionsLambda, StartTripAction,
     * TripStopAction and ExtraChargeToggle.
     */
    public final com.quanetro.app.data.local.AppDatabase appDatabase;
    public final MutableState tripStatusState;
    public final MutableState baseFareState;
    public final MutableState pricePerKmState;
    public final Function2 processLocationUpdate;
    public final MutableState waitingFeeState;
    public final MutableState activeMovementAlert;
    /**
     * Used only through the remembered DialogFlagReset built with kind 1.
     */
    public final MutableState licenseDialogState;
    /**
     * Used only by TripStopAction.
     */
    public final NavHostController navController;
    /**
     * Used only by ExtraChargeToggle.
     */
    public final boolean useZawgyi;

    public TripScreenContent(FareCalculationResult fareResult, long tripStartMillis, SnapshotStateList routePoints, LicenseState licenseState, Function1 toggleSimulation, Context context, kotlinx.coroutines.CoroutineScope scope, androidx.activity.ComponentActivity activity, FareConfigSnapshot fareConfig, MutableState simulationState, MutableState activeTripIdState, MutableState distanceState, MutableState durationState, MutableState pauseState, MutableState waitingState, MutableState waitingActiveState, MutableState selectedIdsState, MutableState restoredChargesState, MutableState currentLocationState, MutableState startBatteryState, com.quanetro.app.data.local.AppDatabase appDatabase, MutableState tripStatusState, MutableState baseFareState, MutableState pricePerKmState, Function2 processLocationUpdate, MutableState waitingFeeState, MutableState activeMovementAlert, MutableState licenseDialogState, NavHostController navController, boolean useZawgyi) {
        this.fareResult = fareResult;
        this.tripStartMillis = tripStartMillis;
        this.routePoints = routePoints;
        this.licenseState = licenseState;
        this.toggleSimulation = toggleSimulation;
        this.context = context;
        this.scope = scope;
        this.activity = activity;
        this.fareConfig = fareConfig;
        this.simulationState = simulationState;
        this.activeTripIdState = activeTripIdState;
        this.distanceState = distanceState;
        this.durationState = durationState;
        this.pauseState = pauseState;
        this.waitingState = waitingState;
        this.waitingActiveState = waitingActiveState;
        this.selectedIdsState = selectedIdsState;
        this.restoredChargesState = restoredChargesState;
        this.currentLocationState = currentLocationState;
        this.startBatteryState = startBatteryState;
        this.appDatabase = appDatabase;
        this.tripStatusState = tripStatusState;
        this.baseFareState = baseFareState;
        this.pricePerKmState = pricePerKmState;
        this.processLocationUpdate = processLocationUpdate;
        this.waitingFeeState = waitingFeeState;
        this.activeMovementAlert = activeMovementAlert;
        this.licenseDialogState = licenseDialogState;
        this.navController = navController;
        this.useZawgyi = useZawgyi;
    }

    @Override
    public final Object invoke(Object receiver, Object backStackEntry, Object composerArg, Object changed) {
        AnimatedContentScope composableScope = (AnimatedContentScope) receiver;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) backStackEntry;
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(composableScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        // The status shown and the status that gates speed are read separately from the same
        // state.
        TripStatus tripStatus = (TripStatus) this.tripStatusState.getValue();
        long totalFare = this.fareResult.getTotalFare();
        double distance = HudUtilsKt.readDoubleState(this.distanceState);
        // Speed stays 0 unless the status is RUNNING. For example, 10 m/s while RUNNING gives 36
        // km/h.
        double speed = 0.0;
        TripStatus currentStatus = (TripStatus) this.tripStatusState.getValue();
        TripStatus running = TripStatus.RUNNING;
        State observableRef = this.currentLocationState;
        if (currentStatus == running) {
            // metres per second to km/h
            double kmh = ((GeoPoint) observableRef.getValue()).getSpeed() * 3.6d;
            // Negative readings are clamped: -1 m/s gives -3.6, which is shown as 0.
            speed = kmh < 0.0d ? 0.0d : kmh;
        }
        // Duration and pause time are unboxed straight from their states, so a null value there
        // throws. Waiting time, flags and base prices go through the HudUtilsKt readers instead.
        long duration = ((Number) this.durationState.getValue()).longValue();
        long pauseTime = ((Number) this.pauseState.getValue()).longValue();
        long waitingTime = HudUtilsKt.readLongState(this.waitingState);
        boolean waitingActive = HudUtilsKt.readBooleanState(this.waitingActiveState);
        long waitingFare = this.fareResult.getWaitingFare();
        long baseFare = HudUtilsKt.readLongState(this.baseFareState);
        long pricePerKm = HudUtilsKt.readLongState(this.pricePerKmState);
        long waitingFeePerMinute = ((Number) this.waitingFeeState.getValue()).longValue();
        String activeTripId = (String) this.activeTripIdState.getValue();
        // A missing trip id is shown as an empty string.
        if (activeTripId == null) {
            activeTripId = "";
        }
        // The current location value must be non-null, or getAccuracy throws.
        float accuracy = ((GeoPoint) observableRef.getValue()).getAccuracy();
        GeoPoint geoPoint = (GeoPoint) observableRef.getValue();
        boolean simulationMode = HudUtilsKt.readBooleanState(this.simulationState);
        String movementAlert = (String) this.activeMovementAlert.getValue();
        // The id set is passed as read; ExtraChargeToggle holds the same state.
        Set selectedIds = (Set) this.selectedIdsState.getValue();
        // Both lambdas share one type, and the last argument picks the behaviour. The second one
        // receives the waiting fee state where the first receives the price per km state.
        TripActionLambda tripActionLambda = new TripActionLambda(this.context, this.scope, this.pricePerKmState, this.activeTripIdState, this.appDatabase, this.fareConfig, 0);
        // TripPanel receives the first lambda right after pricePerKm and this one right after
        // waitingFeePerMinute.
        TripActionLambda tripActionLambda2 = new TripActionLambda(this.context, this.scope, this.waitingFeeState, this.activeTripIdState, this.appDatabase, this.fareConfig, 1);
        Composer composerImpl = composer;
        // Remembered across recompositions. The stored slot value is reused, and a new
        // DialogFlagReset is built and stored only when the slot holds the empty marker. The group
        // opened here is closed by endReplaceableGroup() before any other action is built.
        composerImpl.startReplaceableGroup(339547570);
        Object remembered = composerImpl.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (remembered == empty) {
            // Built with kind 1 around the license dialog state. Because it is remembered, the
            // same instance reaches TripPanel on every recomposition.
            remembered = new DialogFlagReset(this.licenseDialogState, 1);
            composerImpl.updateRememberedValue(remembered);
        }
        Function0 dialogReset = (Function0) remembered;
        composerImpl.endReplaceableGroup();
        // Works on the base fare state, the active trip id and the database.
        FareOptionsLambda fareOptionsLambda = new FareOptionsLambda(this.context, this.scope, this.baseFareState, this.activeTripIdState, this.appDatabase);
        // Receives nearly every trip state and the location callback. The same instance goes to
        // TripPanel directly and is held by ToggleWaitingAction, so both paths start a trip
        // through one object.
        StartTripAction startTripAction = new StartTripAction(this.routePoints, this.context, this.scope, this.activity, this.fareConfig, this.simulationState, this.activeTripIdState, this.distanceState, this.durationState, this.pauseState, this.waitingState, this.waitingActiveState, this.selectedIdsState, this.restoredChargesState, this.currentLocationState, this.startBatteryState, this.appDatabase, this.tripStatusState, this.baseFareState, this.pricePerKmState, this.processLocationUpdate);
        // Receives startTripAction, so a tap while IDLE starts the trip before waiting is
        // switched on.
        ToggleWaitingAction toggleWaitingAction = new ToggleWaitingAction(this.context, startTripAction, this.activeMovementAlert, this.tripStatusState, this.waitingActiveState);
        // Kind 0 of TripCommandAction, given only the context, the trip status and the simulation
        // flag.
        TripCommandAction tripCommandAction = new TripCommandAction(this.context, this.tripStatusState, this.simulationState, 0);
        // Gets the same status, simulation and location states as startTripAction, plus
        // processLocationUpdate for the simulator path.
        ResumeTripAction resumeTripAction = new ResumeTripAction(this.context, this.activity, this.scope, this.activeMovementAlert, this.tripStatusState, this.simulationState, this.currentLocationState, this.processLocationUpdate);
        // Receives fareResult, navController and most trip states. fareResult is the value
        // captured when this object was built.
        TripStopAction tripStopAction = new TripStopAction(this.activity, this.context, this.routePoints, this.fareResult, this.scope, this.navController, this.activeMovementAlert, this.activeTripIdState, this.currentLocationState, this.startBatteryState, this.distanceState, this.durationState, this.pauseState, this.waitingState, this.selectedIdsState, this.simulationState, this.appDatabase, this.tripStatusState, this.waitingActiveState, this.restoredChargesState);
        ExtraChargeToggle extraChargeToggle = new ExtraChargeToggle(this.context, this.useZawgyi, this.scope, this.activeTripIdState, this.selectedIdsState, this.appDatabase);
        // Kind 0 of SettingsNavigationAction, given the context and the movement alert state.
        SettingsNavigationAction settingsNavigationAction = new SettingsNavigationAction(this.context, this.activeMovementAlert, 0);
        // Arguments follow TripPanel's parameter order by position, so any change to that
        // signature means updating this call. The leading null and the trailing integers are
        // passed unchanged.
        ButtonsKt.TripPanel(null, tripStatus, totalFare, distance, speed, duration, pauseTime, waitingTime, waitingActive, waitingFare, this.tripStartMillis, baseFare, pricePerKm, tripActionLambda, waitingFeePerMinute, tripActionLambda2, activeTripId, accuracy, geoPoint, this.routePoints, simulationMode, this.licenseState, dialogReset, fareOptionsLambda, this.toggleSimulation, toggleWaitingAction, startTripAction, tripCommandAction, resumeTripAction, tripStopAction, selectedIds, extraChargeToggle, movementAlert, settingsNavigationAction, composerImpl, 0, 805306368, 384, 8, 1, 0);
        return kotlin.Unit.INSTANCE;
    }
}
