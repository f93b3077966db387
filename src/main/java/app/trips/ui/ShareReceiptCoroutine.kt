/*
 * Makes a receipt image and hands it to TripSummaryGenerator.shareSnapshot together with the trip,
 * driver name and plate number. The image comes from capturing the receipt card on screen, with a
 * non-thermal receipt drawn from the trip data as fallback. Unlike the preview path, the image is
 * not kept in any state. A failure in capture, drawing or sharing shows an upload-failure toast on
 * the main thread.
 */
package app.trips.ui

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import app.trip.ui.captureWindowBitmap
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.data.local.entity.LocalTripCharge
import com.quanetro.app.domain.location.GeoPoint
import com.quanetro.app.domain.receipt.TripSummaryGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.foundation.ScrollState

private suspend fun ShareReceiptCoroutine(
    trip: LocalTrip,
    driverName: String,
    carPlateNumber: String,
    startLocation: String,
    endLocation: String,
    routePoints: List<GeoPoint>,
    charges: List<LocalTripCharge>,
    context: Context,
    activity: Activity,
    scrollState: ScrollState,
    cardBounds: MutableState<Any?>,
    zawgyi: Boolean,
    isSharing: MutableState<Boolean>,
) {
    try {
        // If the capture fails, the receipt is drawn from the trip's data.
        val bitmap =
            captureWindowBitmap(activity, scrollState, cardBounds)
                ?: TripSummaryGenerator
                    .generateReceiptBitmap(
                        trip,
                        driverName,
                        carPlateNumber,
                        startLocation,
                        endLocation,
                        routePoints,
                        charges,
                        isThermalPrint = false,
                    )
        // Sharing starts only once a bitmap exists; an exception here skips to the upload-failure
        // toast.
        com.quanetro.app.domain.receipt.TripSummaryGenerator
            .shareSnapshot(context, trip, driverName, carPlateNumber, bitmap)
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            UploadFailureToast(context, e, zawgyi, null).invoke(this, null)
        }
    } finally {
        // In finally, so isSharing resets even when sharing throws.
        isSharing.value = false
    }
}
