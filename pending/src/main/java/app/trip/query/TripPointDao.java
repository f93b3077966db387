package app.trip.query;

import com.quanetro.app.data.local.entity.LocalTripPoint;

import java.util.List;

import w2.e_2;

public interface TripPointDao {
    Object deletePointsForTrip(String str, e_2<? super Integer> continuation);

    Object deletePointsOlderThan(long timestamp, e_2<? super Integer> continuation);

    Object getPointsForTrip(String str, e_2<? super List<LocalTripPoint>> continuation);

    Object insertPoint(LocalTripPoint localTripPoint, e_2<? super Long> continuation);

    Object insertPoints(List<LocalTripPoint> list, e_2<? super List<Long>> continuation);

    /**
     * The only member here with no continuation parameter; it returns its flow directly.
     */
    kotlinx.coroutines.flow.o_2 observePointsForTrip(String str);
}
