/*
 * Captures the thirteen values one trip receipt card needs and, when the card invokes it as
 * content, composes TripSummaryCard with them in the same order. The two MutableState fields are
 * passed on as the same objects, so anything TripSummaryCard writes to them is seen by whoever
 * created them. The Object-typed list and state fields are cast to raw types only at the call.
 */
package app.trips.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.quanetro.app.data.local.entity.LocalTrip;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The receipt card's body (TripCardContent hands it to Card): TripSummaryCard, its arguments in
 * the card's own order.
 */
public final class TripCardDetails implements Function3<Object, Object, Object, Object> {
    private final LocalTrip trip;
    private final boolean zawgyi;
    private final String driverName;
    private final String carNumber;
    /**
     * Typed with Object here and cast to a raw MutableState at the call, so its value type is not
     * checked at this boundary; the same holds for the two lists and isMapSetupDone.
     */
    private final MutableState<Object> mapViewHolder;
    private final List<Object> trackPoints;
    private final MutableState<Object> isMapSetupDone;
    private final String startPlace;
    private final String endPlace;
    private final String startTime;
    private final String endTime;
    private final List<Object> charges;
    private final Context context;

    public TripCardDetails(LocalTrip trip, boolean zawgyi, String driverName, String carNumber, MutableState<Object> mapViewHolder,
            List<Object> trackPoints, MutableState<Object> isMapSetupDone, String startPlace, String endPlace, String startTime,
            String endTime, List<Object> charges, Context context) {
        this.trip = trip;
        this.zawgyi = zawgyi;
        this.driverName = driverName;
        this.carNumber = carNumber;
        this.mapViewHolder = mapViewHolder;
        this.trackPoints = trackPoints;
        this.isMapSetupDone = isMapSetupDone;
        this.startPlace = startPlace;
        this.endPlace = endPlace;
        this.startTime = startTime;
        this.endTime = endTime;
        this.charges = charges;
        this.context = context;
    }

    /** columnScope is the card's column, unused; changed is the card's flags for its content. */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Object invoke(Object columnScope, Object composer, Object changed) {
        // The incoming changed value is not forwarded: both trailing ints are 0, so
        // TripSummaryCard gets no changed bits and no default mask. The composer argument must be
        // a Composer, or this cast throws.
        TripSummaryCardKt.TripSummaryCard(trip, zawgyi, driverName, carNumber, (MutableState) mapViewHolder,
                (List) trackPoints, (MutableState) isMapSetupDone, startPlace, endPlace, startTime, endTime, (List) charges,
                context, (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}
