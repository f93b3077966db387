package app.trip.query;

import com.quanetro.app.data.local.entity.LocalTripEvent;

import java.util.List;

import w2.e_2;

public interface TripEventDao {
    /**
     * The result type shows only in the last parameter's type argument; the declared Object return
     * is untyped.
     */
    Object getEventsForTrip(String str, e_2<? super List<LocalTripEvent>> continuation);

    Object insertEvent(LocalTripEvent localTripEvent, e_2<? super Long> continuation);
}
