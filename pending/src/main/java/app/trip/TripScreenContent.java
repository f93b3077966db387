package app.trip;

import G.r1;

import android.content.Context;

import com.quanetro.app.core.model.TripStatus;
import com.quanetro.app.data.local.AppDatabase;
import com.quanetro.app.domain.fare.FareCalculationResult;
import com.quanetro.app.domain.fare.FareConfigSnapshot;
import com.quanetro.app.domain.license.LicenseState;
import com.quanetro.app.domain.location.GeoPoint;

import java.util.Set;

import app.hud.HudUtilsKt;
import app.navigation.AppNavController;
import app.trip.ui.ButtonsKt;

/**
 * Trip screen destination. On every call it reads each piece of trip state and passes the values,
 * together with freshly built trip actions, to TripPanel.
 */
public final class TripScreenContent implements E2.g_2 {
    public final FareCalculationResult fareResult;
    public final long tripStartMillis;
    public final Q.u_2 fareSettings;
    public final LicenseState licenseState;
    public final E2.c_2 stateCallback;
    public final Context context;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final b.r_2 activity;
    public final FareConfigSnapshot fareConfig;
    public final G.i0_2 simulationState;
    public final G.i0_2 tripNameState;
    public final G.i0_2 distanceState;
    public final G.i0_2 durationState;
    public final G.i0_2 pauseState;
    public final G.i0_2 waitingState;
    public final G.i0_2 waitingActiveState;
    public final G.i0_2 selectedIdsState;
    public final G.i0_2 startBatteryState;
    public final G.i0_2 currentLocationState;
    public final G.i0_2 pricePerKmState;
    public final com.quanetro.app.data.local.AppDatabase appDatabase;
    public final G.i0_2 tripStatusState;
    public final G.i0_2 fareOptionState;
    public final G.i0_2 activeTripIdState;
    public final E2.e_2 processLocationUpdate;
    public final G.i0_2 pauseSecondsState;
    public final G.i0_2 activeMovementAlert;
    public final G.i0_2 dialogFlagState;
    public final AppNavController navController;
    public final boolean isSimulation;

    public TripScreenContent(FareCalculationResult fareResult, long tripStartMillis, Q.u_2 fareSettings, LicenseState licenseState, E2.c_2 stateCallback, Context context, kotlinx.coroutines.CoroutineScope scope, b.r_2 activity, FareConfigSnapshot fareConfig, G.i0_2 simulationState, G.i0_2 tripNameState, G.i0_2 distanceState, G.i0_2 durationState, G.i0_2 pauseState, G.i0_2 waitingState, G.i0_2 waitingActiveState, G.i0_2 selectedIdsState, G.i0_2 startBatteryState, G.i0_2 currentLocationState, G.i0_2 pricePerKmState, com.quanetro.app.data.local.AppDatabase appDatabase, G.i0_2 tripStatusState, G.i0_2 fareOptionState, G.i0_2 activeTripIdState, E2.e_2 processLocationUpdate, G.i0_2 pauseSecondsState, G.i0_2 activeMovementAlert, G.i0_2 dialogFlagState, AppNavController navController, boolean isSimulation) {
        this.fareResult = fareResult;
        this.tripStartMillis = tripStartMillis;
        this.fareSettings = fareSettings;
        this.licenseState = licenseState;
        this.stateCallback = stateCallback;
        this.context = context;
        this.scope = scope;
        this.activity = activity;
        this.fareConfig = fareConfig;
        this.simulationState = simulationState;
        this.tripNameState = tripNameState;
        this.distanceState = distanceState;
        this.durationState = durationState;
        this.pauseState = pauseState;
        this.waitingState = waitingState;
        this.waitingActiveState = waitingActiveState;
        this.selectedIdsState = selectedIdsState;
        this.startBatteryState = startBatteryState;
        this.currentLocationState = currentLocationState;
        this.pricePerKmState = pricePerKmState;
        this.appDatabase = appDatabase;
        this.tripStatusState = tripStatusState;
        this.fareOptionState = fareOptionState;
        this.activeTripIdState = activeTripIdState;
        this.processLocationUpdate = processLocationUpdate;
        this.pauseSecondsState = pauseSecondsState;
        this.activeMovementAlert = activeMovementAlert;
        this.dialogFlagState = dialogFlagState;
        this.navController = navController;
        this.isSimulation = isSimulation;
    }

    @Override
    public final Object invoke(Object receiver, Object backStackEntry, Object composerArg, Object changed) {
        l.n_2 composableScope = (l.n_2) receiver;
        g1.i_2 navBackStackEntry = (g1.i_2) backStackEntry;
        G.m_2 composer = (G.m_2) composerArg;
        ((Number) changed).intValue();
        HudUtilsKt.checkParameterNotNull(composableScope, "$this$composable");
        HudUtilsKt.checkParameterNotNull(navBackStackEntry, "it");
        TripStatus tripStatus = (TripStatus) this.tripStatusState.getValue();
        long totalFare = this.fareResult.getTotalFare();
        double distance = HudUtilsKt.readDoubleState(this.distanceState);
        double speed = 0.0;
        TripStatus currentStatus = (TripStatus) this.tripStatusState.getValue();
        TripStatus running = TripStatus.RUNNING;
        r1 observableRef = this.currentLocationState;
        // Speed is shown only while the status is RUNNING. In every other status it stays 0.
        if (currentStatus == running) {
            // metres per second to km/h
            double kmh = ((GeoPoint) observableRef.getValue()).getSpeed() * 3.6d;
            // For example, 10 m/s gives 36 km/h. A negative reading is shown as 0.
            speed = kmh < 0.0d ? 0.0d : kmh;
        }
        long duration = ((Number) this.durationState.getValue()).longValue();
        long pauseTime = ((Number) this.pauseState.getValue()).longValue();
        long waitingTime = HudUtilsKt.readLongStateB(this.waitingState);
        boolean waitingActive = HudUtilsKt.readBooleanState(this.waitingActiveState);
        long waitingFare = this.fareResult.getWaitingFare();
        long fareOptionValue = HudUtilsKt.readLongStateC(this.fareOptionState);
        long activeTripId = HudUtilsKt.readLongState(this.activeTripIdState);
        long pauseSeconds = ((Number) this.pauseSecondsState.getValue()).longValue();
        String tripName = (String) this.tripNameState.getValue();
        // A missing trip name is shown as an empty string.
        if (tripName == null) {
            tripName = "";
        }
        // Accuracy and point come from the same location state, so both reflect the location
        // current at this call.
        float accuracy = ((GeoPoint) observableRef.getValue()).getAccuracy();
        GeoPoint geoPoint = (GeoPoint) observableRef.getValue();
        boolean simulationMode = HudUtilsKt.readBooleanStateB(this.simulationState);
        String movementAlert = (String) this.activeMovementAlert.getValue();
        Set selectedIds = (Set) this.selectedIdsState.getValue();
        // Both lambdas share one type, and the last argument picks the behaviour. The second one
        // receives the pause-seconds state where the first receives the active trip id.
        TripActionLambda tripActionLambda = new TripActionLambda(this.context, this.scope, this.activeTripIdState, this.tripNameState, this.appDatabase, this.fareConfig, 0);
        TripActionLambda tripActionLambda2 = new TripActionLambda(this.context, this.scope, this.pauseSecondsState, this.tripNameState, this.appDatabase, this.fareConfig, 1);
        G.q_2 composerImpl = (G.q_2) composer;
        // Remembered across recompositions. The stored slot value is reused, and a new
        // DialogFlagReset is built and stored only when the slot holds the empty marker. The group
        // opened here is closed by u(false) before any other action is built.
        composerImpl.a0(339547570);
        Object remembered = composerImpl.Q();
        Object empty = G.l_2.e;
        if (remembered == empty) {
            remembered = new DialogFlagReset(this.dialogFlagState, 1);
            composerImpl.m0(remembered);
        }
        E2.a dialogReset = (E2.a) remembered;
        composerImpl.u(false);
        // Unlike dialogReset, these actions are rebuilt on every call, so they capture the states
        // as passed in now.
        FareOptionsLambda fareOptionsLambda = new FareOptionsLambda(this.context, this.scope, this.fareOptionState, this.tripNameState, this.appDatabase);
        StartTripAction2 startTripAction2 = new StartTripAction2(this.fareSettings, this.context, this.scope, this.activity, this.fareConfig, this.simulationState, this.tripNameState, this.distanceState, this.durationState, this.pauseState, this.waitingState, this.waitingActiveState, this.selectedIdsState, this.startBatteryState, this.currentLocationState, this.pricePerKmState, this.appDatabase, this.tripStatusState, this.fareOptionState, this.activeTripIdState, this.processLocationUpdate);
        // Receives startTripAction2, so a tap while IDLE starts the trip before waiting is
        // switched on.
        CancelAlertsAction cancelAlertsAction = new CancelAlertsAction(this.context, startTripAction2, this.activeMovementAlert, this.tripStatusState, this.waitingActiveState);
        TripCommandAction tripCommandAction = new TripCommandAction(this.context, this.tripStatusState, this.simulationState, 0);
        StartTripAction startTripAction = new StartTripAction(this.context, this.activity, this.scope, this.activeMovementAlert, this.tripStatusState, this.simulationState, this.currentLocationState, this.processLocationUpdate);
        TripStopAction tripStopAction = new TripStopAction(this.activity, this.context, this.fareSettings, this.fareResult, this.scope, this.navController, this.activeMovementAlert, this.tripNameState, this.currentLocationState, this.pricePerKmState, this.distanceState, this.durationState, this.pauseState, this.waitingState, this.selectedIdsState, this.simulationState, this.appDatabase, this.tripStatusState, this.waitingActiveState, this.startBatteryState);
        ExtraChargeToggle extraChargeToggle = new ExtraChargeToggle(this.context, this.isSimulation, this.scope, this.tripNameState, this.selectedIdsState, this.appDatabase);
        SettingsNavigationAction settingsNavigationAction = new SettingsNavigationAction(this.context, this.activeMovementAlert, 0);
        // Arguments must follow TripPanel's parameter order exactly. The composer and the trailing
        // integers come after the panel's own values and are passed as they are.
        ButtonsKt.TripPanel(null, tripStatus, totalFare, distance, speed, duration, pauseTime, waitingTime, waitingActive, waitingFare, this.tripStartMillis, fareOptionValue, activeTripId, tripActionLambda, pauseSeconds, tripActionLambda2, tripName, accuracy, geoPoint, this.fareSettings, simulationMode, this.licenseState, dialogReset, fareOptionsLambda, this.stateCallback, cancelAlertsAction, startTripAction2, tripCommandAction, startTripAction, tripStopAction, selectedIds, extraChargeToggle, movementAlert, settingsNavigationAction, composerImpl, 0, 805306368, 384, 8, 1, 0);
        return t2.k_2.a;
    }
}
