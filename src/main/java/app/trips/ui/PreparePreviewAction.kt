/*
 * Handles a request to build a trip's print preview. When a trip is set and no preview is in
 * progress, invoke raises isPreparingPreview and launches PreparePreviewCoroutine on the given
 * scope. The coroutine gets every trip detail, the bitmap and dialog states to fill, the printable
 * flag and the busy flag itself.
 */
package app.trips.ui

import androidx.compose.runtime.MutableState
import com.quanetro.app.data.local.entity.LocalTrip
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PreparePreviewAction(
    private val trip: LocalTrip?,
    private val scope: CoroutineScope,
    private val isPreparingPreview: MutableState<Boolean>,
    private val driverName: String,
    private val carPlateNumber: String,
    private val startLocationName: String,
    private val endLocationName: String,
    private val stops: List<Any?>,
    private val routePoints: List<Any?>,
    private val printPreviewBitmap: MutableState<Any?>,
    private val showPrintPreviewDialog: MutableState<Boolean>,
    private val context: Context,
    private val printable: Boolean
) : () -> Any? {
    override fun invoke(): Any? {
        val localTrip = trip
        // A null trip or a flag that is already true makes the call a no-op, so repeated taps
        // launch at most one job while the flag stays raised.
        if (!(localTrip == null || isPreparingPreview.value)) {
            // Raised before the launch rather than inside the coroutine, so a second call that
            // arrives before the job starts already sees true.
            isPreparingPreview.value = true
            scope.launch(
                block = PreparePreviewCoroutine(
                    trip = localTrip,
                    driverName = driverName,
                    carPlateNumber = carPlateNumber,
                    startLocation = startLocationName,
                    endLocation = endLocationName,
                    stops = stops,
                    routePoints = routePoints,
                    printPreviewBitmap = printPreviewBitmap,
                    showPrintPreviewDialog = showPrintPreviewDialog,
                    context = context,
                    printable = printable,
                    isPreparingPreview = isPreparingPreview
                )
            )
        }
        return Unit
    }
}
