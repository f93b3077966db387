/*
 * Starts sending a trip to Zello from a click. With a trip present and isSendingToZello false,
 * invoke sets the flag and launches SendToZelloCoroutine. That coroutine gets the trip details,
 * context, optional activity, scroll state, card bounds and the flag itself.
 */
package app.trips.ui

import androidx.compose.runtime.MutableState
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.ScrollState
import com.quanetro.app.data.local.entity.LocalTrip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SendToZelloAction(
    private val trip: LocalTrip?,
    private val scope: CoroutineScope,
    private val isSendingToZello: MutableState<Boolean>,
    private val driverName: String,
    private val carPlateNumber: String,
    private val startLocation: String,
    private val endLocation: String,
    private val stops: List<Any?>,
    private val routePoints: List<Any?>,
    private val context: Context,
    private val activity: Activity?,
    private val scrollState: ScrollState,
    private val cardBounds: MutableState<Any?>
) : () -> Any? {
    override fun invoke(): Any? {
        val localTrip = trip
        // A null trip or a send already flagged returns without launching, so at most one send is
        // started while the flag is true.
        if (!(localTrip == null || isSendingToZello.value)) {
            // Set synchronously before the launch, so an immediate repeat call is rejected by the
            // check above.
            isSendingToZello.value = true
            scope.launch(
                block = SendToZelloCoroutine(
                    trip = localTrip,
                    driverName = driverName,
                    carPlateNumber = carPlateNumber,
                    startLocation = startLocation,
                    endLocation = endLocation,
                    stops = stops,
                    routePoints = routePoints,
                    context = context,
                    activity = activity,
                    scrollState = scrollState,
                    cardBounds = cardBounds,
                    isSendingToZello = isSendingToZello
                )
            )
        }
        return Unit
    }
}
