/*
 * Prepares the preview shown before sharing a trip. When a trip exists and isPreparingSharePreview
 * is false, invoke raises that flag and launches SharePreviewCoroutine. The coroutine gets the
 * trip details, activity, scroll state, card bounds, the includeMap choice, the sharePreviewBitmap
 * and showSharePreviewDialog states to fill, and the busy flag.
 */
package app.trips.ui

import androidx.compose.runtime.MutableState
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.ScrollState
import com.quanetro.app.data.local.entity.LocalTrip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SharePreviewAction(
    private val trip: LocalTrip?,
    private val scope: CoroutineScope,
    private val isPreparingSharePreview: MutableState<Boolean>,
    private val driverName: String,
    private val carPlateNumber: String,
    private val startLocationName: String,
    private val endLocationName: String,
    private val stops: List<Any?>,
    private val routePoints: List<Any?>,
    private val activity: Activity?,
    private val scrollState: ScrollState,
    private val cardBounds: MutableState<Any?>,
    private val sharePreviewBitmap: MutableState<Any?>,
    private val showSharePreviewDialog: MutableState<Boolean>,
    private val context: Context,
    private val includeMap: Boolean
) : () -> Any? {
    override fun invoke(): Any? {
        val localTrip = trip
        // Skips when the trip is null or a preview is already being prepared, so overlapping calls
        // never start two previews while the flag is true.
        if (!(localTrip == null || isPreparingSharePreview.value)) {
            // Set before launching so the guard above rejects an immediate repeat call.
            isPreparingSharePreview.value = true
            scope.launch(
                block = SharePreviewCoroutine(
                    trip = localTrip,
                    driverName = driverName,
                    carPlateNumber = carPlateNumber,
                    startLocation = startLocationName,
                    endLocation = endLocationName,
                    stops = stops,
                    routePoints = routePoints,
                    activity = activity,
                    scrollState = scrollState,
                    cardBounds = cardBounds,
                    sharePreviewBitmap = sharePreviewBitmap,
                    showSharePreviewDialog = showSharePreviewDialog,
                    context = context,
                    includeMap = includeMap,
                    isPreparingSharePreview = isPreparingSharePreview
                )
            )
        }
        return Unit
    }
}
