/*
 * Launches sharing of a trip. If the trip is non-null and isSharing is false, invoke sets
 * isSharing and starts ShareCoroutine on scope. It passes the trip fields, the view state
 * (activity, scrollState, cardBounds), the withMap choice and isSharing itself.
 */
package app.trips.ui

import androidx.compose.runtime.MutableState
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.ScrollState
import com.quanetro.app.data.local.entity.LocalTrip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShareAction(
    private val trip: LocalTrip?,
    private val scope: CoroutineScope,
    private val isSharing: MutableState<Boolean>,
    private val driverName: String,
    private val carPlateNumber: String,
    private val startLocationName: String,
    private val endLocationName: String,
    private val stops: List<Any?>,
    private val routePoints: List<Any?>,
    private val context: Context,
    private val activity: Activity?,
    private val scrollState: ScrollState,
    private val cardBounds: MutableState<Any?>,
    private val withMap: Boolean
) : () -> Any? {
    override fun invoke(): Any? {
        val localTrip = trip
        // Either a missing trip or a share already under way ends the call with no side effects.
        if (!(localTrip == null || isSharing.value)) {
            // Written before scope.launch, so a double tap is turned away even if the coroutine
            // has not started yet.
            isSharing.value = true
            scope.launch(
                block = ShareCoroutine(
                    trip = localTrip,
                    driverName = driverName,
                    carPlateNumber = carPlateNumber,
                    startLocation = startLocationName,
                    endLocation = endLocationName,
                    stops = stops,
                    routePoints = routePoints,
                    context = context,
                    activity = activity,
                    scrollState = scrollState,
                    cardBounds = cardBounds,
                    withMap = withMap,
                    isSharing = isSharing
                )
            )
        }
        // Unit is returned to satisfy the () -> Any? function type.
        return Unit
    }
}
