package app.trips.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import com.quanetro.app.core.model.TripStatus;
import com.quanetro.app.data.local.entity.LocalTrip;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;

/**
 * Tap handler for one trip row: it either toggles the trip's id in the selection or opens the
 * trip.
 */
public final class SelectTripAction implements Function0 {
    public final LocalTrip trip;
    public final Function1 onClick;
    public final MutableState isSelectionMode;
    public final MutableState selectedTripIds;

    public SelectTripAction(LocalTrip localTrip, Function1 argFunction, MutableState mutableState, MutableState mutableState2) {
        this.trip = localTrip;
        this.onClick = argFunction;
        this.isSelectionMode = mutableState;
        this.selectedTripIds = mutableState2;
    }

    @Override // Function0
    public final Object invoke() {
        boolean z = ((Boolean) this.isSelectionMode.getValue()).booleanValue();
        LocalTrip localTrip = this.trip;
        // Only COMPLETED trips can be selected. Any other status, or any tap outside selection
        // mode, goes to onClick with the trip id.
        if (z && localTrip.getStatus() == TripStatus.COMPLETED) {
            MutableState mutableState = this.selectedTripIds;
            Set set = (Set) mutableState.getValue();
            // Toggles by id and stores the result back through setValue. With {"a"}, tapping "b"
            // gives {"a","b"} and tapping "a" gives {}.
            mutableState.setValue(set.contains(localTrip.getTripId()) ? SetsKt.minus((Set<? extends String>) mutableState.getValue(), localTrip.getTripId()) : SetsKt.plus((Set<? extends String>) mutableState.getValue(), localTrip.getTripId()));
        } else {
            this.onClick.invoke(localTrip.getTripId());
        }
        return Unit.INSTANCE;
    }
}
