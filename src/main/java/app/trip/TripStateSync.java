package app.trip;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import com.quanetro.app.data.local.entity.LocalTrip;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

/**
 * Copies the fields of a loaded LocalTrip into the screen's separate states, one write per state.
 * trip must be non-null because its getters are called directly.
 */
public final class TripStateSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalTrip trip;
    public final Set zones;
    public final MutableState tripIdState;
    public final MutableState statusState;
    public final MutableState distanceState;
    public final MutableState durationState;
    public final MutableState pauseState;
    public final MutableState waitingState;
    public final MutableState zoneTypeState;
    public final MutableState resetState;
    public final MutableState zonesState;

    public TripStateSync(LocalTrip trip, Set zones, MutableState tripIdState, MutableState statusState, MutableState distanceState, MutableState durationState, MutableState pauseState, MutableState waitingState, MutableState zoneTypeState, MutableState resetState, MutableState zonesState, Continuation continuation) {
        super(2, continuation);
        this.trip = trip;
        this.zones = zones;
        this.tripIdState = tripIdState;
        this.statusState = statusState;
        this.distanceState = distanceState;
        this.durationState = durationState;
        this.pauseState = pauseState;
        this.waitingState = waitingState;
        this.zoneTypeState = zoneTypeState;
        this.resetState = resetState;
        this.zonesState = zonesState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each copy carries the same trip and zones references, so every run writes the same
        // values.
        return new TripStateSync(this.trip, this.zones, this.tripIdState, this.statusState, this.distanceState, this.durationState, this.pauseState, this.waitingState, this.zoneTypeState, this.resetState, this.zonesState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        TripStateSync tripStateSync = (TripStateSync) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        tripStateSync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LocalTrip localTrip = this.trip;
        this.tripIdState.setValue(localTrip.getTripId());
        this.statusState.setValue(localTrip.getStatus());
        this.distanceState.setValue(localTrip.getTotalDistanceMeters());
        this.durationState.setValue(localTrip.getDurationSeconds());
        this.pauseState.setValue(localTrip.getPauseSeconds());
        this.waitingState.setValue(localTrip.getWaitingTimeSeconds());
        this.zoneTypeState.setValue(localTrip.getZoneType());
        // The reset counter is zeroed on every sync, whatever the trip holds.
        this.resetState.setValue(0L);
        // The zones set given to the constructor is stored as it is.
        this.zonesState.setValue(this.zones);
        return Unit.INSTANCE;
    }
}
