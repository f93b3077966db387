package app.trip.query;

import com.quanetro.app.data.local.entity.LocalTrip;

import java.util.List;

/**
 * Members that return a flow take no completion argument, including getAllTrips and
 * getCompletedTrips despite their names. All other members deliver their result through the
 * trailing completion.
 */
public interface TripDao {
    Object deleteTripsByIds(List<String> tripIds, w2.e_2<? super Integer> completion);

    Object getActiveTrip(w2.e_2<? super LocalTrip> completion);

    kotlinx.coroutines.flow.o_2 getAllTrips();

    kotlinx.coroutines.flow.o_2 getCompletedTrips();

    Object getPointCount(w2.e_2<? super Integer> completion);

    Object getReportCount(w2.e_2<? super Integer> completion);

    Object getTripById(String tripId, w2.e_2<? super LocalTrip> completion);

    Object getTripCount(w2.e_2<? super Integer> completion);

    Object insertTrip(LocalTrip trip, w2.e_2<? super t2.k_2> completion);

    kotlinx.coroutines.flow.o_2 observeActiveTrip();

    kotlinx.coroutines.flow.o_2 observeTripById(String tripId);

    Object updateTrip(LocalTrip trip, w2.e_2<? super t2.k_2> completion);
}
