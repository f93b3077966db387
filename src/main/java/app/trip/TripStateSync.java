/*
 * Coroutine body that copies one LocalTrip's fields into Compose states: its id, status, distance,
 * duration, pause time, waiting time and zone type. It also sets restoredChargesState to 0 and
 * stores a given set of selected charge ids. The trip and the set are captured at construction,
 * and all state writes happen in a single run that never suspends.
 */
package app.trip;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import com.quanetro.app.data.local.entity.LocalTrip;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

public final class TripStateSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalTrip trip;
    /**
     * Stored by reference, so selectedChargeIdsState ends up holding this same set object.
     */
    public final Set selectedChargeIds;
    /**
     * The nine MutableState fields are only written here; this class never reads them.
     */
    public final MutableState tripIdState;
    public final MutableState statusState;
    public final MutableState distanceState;
    public final MutableState durationState;
    public final MutableState pauseState;
    public final MutableState waitingState;
    public final MutableState zoneTypeState;
    public final MutableState restoredChargesState;
    public final MutableState selectedChargeIdsState;

    public TripStateSync(LocalTrip trip, Set selectedChargeIds, MutableState tripIdState, MutableState statusState, MutableState distanceState, MutableState durationState, MutableState pauseState, MutableState waitingState, MutableState zoneTypeState, MutableState restoredChargesState, MutableState selectedChargeIdsState, Continuation continuation) {
        super(2, continuation);
        this.trip = trip;
        this.selectedChargeIds = selectedChargeIds;
        this.tripIdState = tripIdState;
        this.statusState = statusState;
        this.distanceState = distanceState;
        this.durationState = durationState;
        this.pauseState = pauseState;
        this.waitingState = waitingState;
        this.zoneTypeState = zoneTypeState;
        this.restoredChargesState = restoredChargesState;
        this.selectedChargeIdsState = selectedChargeIdsState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each copy carries the same trip and selected ids references, so every run writes the same
        // values.
        return new TripStateSync(this.trip, this.selectedChargeIds, this.tripIdState, this.statusState, this.distanceState, this.durationState, this.pauseState, this.waitingState, this.zoneTypeState, this.restoredChargesState, this.selectedChargeIdsState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke makes a fresh copy through create and runs it at once; since invokeSuspend never
        // suspends, its Unit is the whole result.
        TripStateSync tripStateSync = (TripStateSync) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        tripStateSync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any state is written, so a failure leaves all nine
        // states unchanged.
        ResultKt.throwOnFailure(result);
        // trip must be non-null. Each getter's value goes into its state as read, with no unit
        // conversion.
        LocalTrip localTrip = this.trip;
        this.tripIdState.setValue(localTrip.getTripId());
        this.statusState.setValue(localTrip.getStatus());
        this.distanceState.setValue(localTrip.getTotalDistanceMeters());
        this.durationState.setValue(localTrip.getDurationSeconds());
        this.pauseState.setValue(localTrip.getPauseSeconds());
        this.waitingState.setValue(localTrip.getWaitingTimeSeconds());
        this.zoneTypeState.setValue(localTrip.getZoneType());
        // The restored extra charges are zeroed on every sync, whatever the trip holds.
        this.restoredChargesState.setValue(0L);
        // The selected charge ids given to the constructor are stored as they are.
        this.selectedChargeIdsState.setValue(this.selectedChargeIds);
        return Unit.INSTANCE;
    }
}
