/*
 * Produces the on-screen receipt image for preview by capturing the receipt card from the activity
 * window, using the scroll state and card bounds. If that fails, it draws a non-thermal receipt
 * from the trip data instead. The result goes into receiptBitmap and isReady is raised. Any
 * exception instead shows a retry toast on the main thread, and isPreparing is cleared on every
 * exit.
 */
package app.trips.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.trip.ui.captureWindowBitmap
import app.trip.ui.setStateValue
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.data.local.entity.LocalTripCharge
import com.quanetro.app.domain.location.GeoPoint
import com.quanetro.app.domain.receipt.TripSummaryGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.foundation.ScrollState

private suspend fun CaptureReceiptCoroutine(
    trip: LocalTrip,
    driverName: String,
    carPlateNumber: String,
    startLocation: String,
    endLocation: String,
    routePoints: List<GeoPoint>,
    charges: List<LocalTripCharge>,
    activity: Activity,
    scrollState: ScrollState,
    cardBounds: MutableState<Any?>,
    receiptBitmap: MutableState<Bitmap?>,
    isReady: MutableState<Boolean>,
    context: Context,
    zawgyi: Boolean,
    isPreparing: MutableState<Boolean>,
) {
    try {
        // If the capture fails, the receipt is drawn from the trip's data.
        val bitmap =
            captureWindowBitmap(activity, scrollState, cardBounds)
                ?: TripSummaryGenerator.generateReceiptBitmap(
                    trip,
                    driverName,
                    carPlateNumber,
                    startLocation,
                    endLocation,
                    routePoints,
                    charges,
                    isThermalPrint = false,
                )
        // The bitmap is stored before isReady is raised, so anything reacting to isReady finds it
        // already set; on failure neither state changes, so earlier values stay.
        receiptBitmap.value = bitmap
        setStateValue(isReady, true)
    } catch (e: Exception) {
        // Switched to Dispatchers.Main because the toast is UI work and this function may be
        // running on another dispatcher.
        withContext(Dispatchers.Main) {
            SyncFailureRetryToast(context, e, zawgyi, null).invoke(this, null)
        }
    } finally {
        // In finally, so isPreparing resets on every exit path.
        isPreparing.value = false
    }
}
