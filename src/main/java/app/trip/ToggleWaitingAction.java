/*
 * Toggles the trip's waiting mode when invoked. It first clears the movement alert and cancels the
 * paused and waiting notifications, then decides the new waiting flag from the trip status. From
 * IDLE it starts the trip through the given start action and turns waiting on. In any other status
 * it flips the current flag.
 */
package app.trip;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import android.app.NotificationManager;
import android.content.Context;

import com.quanetro.app.core.model.TripStatus;

import app.hud.HudUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import app.trip.query.MovementAlertsKt;

public final class ToggleWaitingAction implements kotlin.jvm.functions.Function0<Object> {
    public final Context context;
    /**
     * Held as a plain Function0, although the constructor accepts only a StartTripAction.
     */
    public final Function0 handleStartTrip;
    public final MutableState activeMovementAlert;
    public final MutableState tripStatus;
    public final MutableState isWaitingActive;

    public ToggleWaitingAction(Context context, StartTripAction handleStartTrip, MutableState activeMovementAlert, MutableState tripStatus, MutableState isWaitingActive) {
        this.context = context;
        this.handleStartTrip = handleStartTrip;
        this.activeMovementAlert = activeMovementAlert;
        this.tripStatus = tripStatus;
        this.isWaitingActive = isWaitingActive;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Function0 handleStartTrip = this.handleStartTrip;
        Intrinsics.checkNotNullParameter(handleStartTrip, "$handleStartTrip");
        MutableState activeMovementAlert$delegate = this.activeMovementAlert;
        Intrinsics.checkNotNullParameter(activeMovementAlert$delegate, "$activeMovementAlert$delegate");
        State tripStatus$delegate = this.tripStatus;
        Intrinsics.checkNotNullParameter(tripStatus$delegate, "$tripStatus$delegate");
        MutableState isWaitingActive$delegate = this.isWaitingActive;
        Intrinsics.checkNotNullParameter(isWaitingActive$delegate, "$isWaitingActive$delegate");
        activeMovementAlert$delegate.setValue(null);
        Object systemService = context.getSystemService("notification");
        NotificationManager notificationManager = systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
        if (notificationManager != null) {
            notificationManager.cancel(MovementAlertsKt.PAUSED_ALERT_ID);
        }
        if (notificationManager != null) {
            notificationManager.cancel(MovementAlertsKt.WAITING_ALERT_ID);
        }
        // Example: from IDLE, handleStartTrip runs and the flag becomes true. From RUNNING with
        // waiting false, the flag becomes true, and a second tap sets it back to false.
        Boolean waiting = null;
        // The status is read once, before handleStartTrip runs, so any status change made by
        // starting the trip does not alter this branch.
        if (((TripStatus) tripStatus$delegate.getValue()) == TripStatus.IDLE) {
            handleStartTrip.invoke();
            waiting = Boolean.valueOf(true);
        } else {
            waiting = !HudUtilsKt.readBooleanState(isWaitingActive$delegate);
        }
        // The flag is written last in both branches, after the start action has run.
        isWaitingActive$delegate.setValue(waiting);
        return kotlin.Unit.INSTANCE;
    }
}
