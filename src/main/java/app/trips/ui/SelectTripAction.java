/*
 * Handles a click on a trip row. In selection mode, a COMPLETED trip's id is toggled in the
 * selected-id set; in every other case, the trip id is passed to onClick.
 */
package app.trips.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import com.quanetro.app.core.model.TripStatus;
import com.quanetro.app.data.local.entity.LocalTrip;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;

public final class SelectTripAction implements Function0 {
    public final LocalTrip trip;
    public final Function1 onClick;
    public final MutableState isSelectionMode;
    public final MutableState selectedTripIds;

    public SelectTripAction(LocalTrip trip, Function1 onClick, MutableState isSelectionMode, MutableState selectedTripIds) {
        this.trip = trip;
        this.onClick = onClick;
        this.isSelectionMode = isSelectionMode;
        this.selectedTripIds = selectedTripIds;
    }

    @Override // Function0
    public final Object invoke() {
        boolean selecting = ((Boolean) this.isSelectionMode.getValue()).booleanValue();
        LocalTrip trip = this.trip;
        // A trip that is not COMPLETED always goes to onClick, even in selection mode, so this
        // action never adds such a trip to the selection.
        if (selecting && trip.getStatus() == TripStatus.COMPLETED) {
            MutableState selectedTripIds = this.selectedTripIds;
            Set set = (Set) selectedTripIds.getValue();
            // The state is given a new set from minus or plus instead of being changed in place.
            // For example, with {a, b}, trip b leaves {a} and trip c gives {a, b, c}.
            selectedTripIds.setValue(set.contains(trip.getTripId()) ? SetsKt.minus((Set<? extends String>) selectedTripIds.getValue(), trip.getTripId()) : SetsKt.plus((Set<? extends String>) selectedTripIds.getValue(), trip.getTripId()));
        } else {
            this.onClick.invoke(trip.getTripId());
        }
        return Unit.INSTANCE;
    }
}
