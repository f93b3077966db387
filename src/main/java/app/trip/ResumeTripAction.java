/*
 * Resumes a trip when invoked. It clears the movement alert, cancels the paused and waiting
 * notifications, marks the trip RUNNING and resets the reported kilometre counter. It then
 * restores screen brightness if it was dimmed and restarts location input. Outside simulation mode
 * that means sending a resume intent to TrackingService; in simulation mode it starts the GPS
 * simulator from the current location. Every piece of trip state it touches is a MutableState
 * captured at construction, so other holders of those states see the new values.
 */
package app.trip;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.quanetro.app.core.model.TripStatus;
import com.quanetro.app.domain.location.GeoPoint;
import com.quanetro.app.domain.location.GpsSimulator;
import com.quanetro.app.service.TrackingService;

import app.common.AppFlags;
import app.geo.ScreenBrightnessTask;
import app.geo.TripDistanceReporter;
import app.hud.HudUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import app.trip.query.MovementAlertsKt;

public final class ResumeTripAction implements kotlin.jvm.functions.Function0<Object> {
    public final Context context;
    public final androidx.activity.ComponentActivity activity;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState activeMovementAlert;
    public final MutableState tripStatus;
    public final MutableState isSimulationMode;
    public final MutableState currentLocation;
    /**
     * This callback is handed to the simulator through ProcessLocationLambda and is never called
     * directly here.
     */
    public final Function2 processLocationUpdate;

    public ResumeTripAction(Context context, androidx.activity.ComponentActivity activity, kotlinx.coroutines.CoroutineScope scope, MutableState activeMovementAlert, MutableState tripStatus, MutableState isSimulationMode, MutableState currentLocation, Function2 processLocationUpdate) {
        this.context = context;
        this.activity = activity;
        this.scope = scope;
        this.activeMovementAlert = activeMovementAlert;
        this.tripStatus = tripStatus;
        this.isSimulationMode = isSimulationMode;
        this.currentLocation = currentLocation;
        this.processLocationUpdate = processLocationUpdate;
    }

    @Override
    public final Object invoke() {
        // Each captured value is checked for null before any state changes, so a null capture
        // throws with nothing half-applied.
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        kotlinx.coroutines.CoroutineScope scope = this.scope;
        Intrinsics.checkNotNullParameter(scope, "$scope");
        MutableState activeMovementAlert$delegate = this.activeMovementAlert;
        Intrinsics.checkNotNullParameter(activeMovementAlert$delegate, "$activeMovementAlert$delegate");
        MutableState tripStatus$delegate = this.tripStatus;
        Intrinsics.checkNotNullParameter(tripStatus$delegate, "$tripStatus$delegate");
        MutableState isSimulationMode$delegate = this.isSimulationMode;
        Intrinsics.checkNotNullParameter(isSimulationMode$delegate, "$isSimulationMode$delegate");
        State currentLocation$delegate = this.currentLocation;
        Intrinsics.checkNotNullParameter(currentLocation$delegate, "$currentLocation$delegate");
        Function2 processLocationUpdate = this.processLocationUpdate;
        Intrinsics.checkNotNullParameter(processLocationUpdate, "$processLocationUpdate");
        activeMovementAlert$delegate.setValue(null);
        // If the returned service is not a NotificationManager, the reference is null and both
        // cancels are skipped.
        Object systemService = context.getSystemService("notification");
        NotificationManager notificationManager = systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
        if (notificationManager != null) {
            notificationManager.cancel(MovementAlertsKt.PAUSED_ALERT_ID);
        }
        if (notificationManager != null) {
            notificationManager.cancel(MovementAlertsKt.WAITING_ALERT_ID);
        }
        tripStatus$delegate.setValue(TripStatus.RUNNING);
        // This shared static counter is set back to 0 on every resume.
        TripDistanceReporter.reportedKilometres = 0;
        // The flag is cleared before the task is posted, so a second resume without a new dim
        // posts nothing. The task runs later on the UI thread, not inline.
        if (AppFlags.screenDimmed) {
            AppFlags.screenDimmed = false;
            activity.runOnUiThread(new ScreenBrightnessTask(activity, 0));
        }
        // A failure to start the service is printed and does not stop the method.
        if (!HudUtilsKt.readBooleanState(isSimulationMode$delegate)) {
            try {
                Intent intent = new Intent(context, TrackingService.class);
                intent.setAction("com.quanetro.app.action.RESUME");
                context.startService(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Reads the same simulation flag again. The simulator is started only if it is not already
        // simulating, so repeated resumes do not launch a second run. Points are fed to
        // processLocationUpdate through ProcessLocationLambda with kind 1.
        if (HudUtilsKt.readBooleanState(isSimulationMode$delegate)) {
            GpsSimulator gpsSimulator = GpsSimulator.INSTANCE;
            if (!((Boolean) gpsSimulator.isSimulating().getValue()).booleanValue()) {
                gpsSimulator.startSimulation(scope, (GeoPoint) currentLocation$delegate.getValue(), new ProcessLocationLambda(scope, processLocationUpdate, 1));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
