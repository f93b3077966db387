package app.trip.query;

import com.quanetro.app.data.local.entity.LocalTripCharge;

import java.util.List;

public interface ChargeDao {
    /**
     * deleteChargesForTrip yields an Integer and insertCharge a Long; deleteCharge yields neither.
     */
    Object deleteCharge(long chargeId, w2.e_2<? super t2.k_2> completion);

    Object deleteChargesForTrip(String tripId, w2.e_2<? super Integer> completion);

    Object getChargesForTrip(String tripId, w2.e_2<? super List<LocalTripCharge>> completion);

    Object insertCharge(LocalTripCharge charge, w2.e_2<? super Long> completion);

    kotlinx.coroutines.flow.o_2 observeChargesForTrip(String tripId);
}
