/*
 * Builds a receipt image for thermal printing straight from the trip data, with no screen capture,
 * and publishes it through receiptBitmap and isReady. A failure shows a sync-failure toast on the
 * main thread instead of setting those states, and isPreparing is cleared whatever the outcome.
 */
package app.trips.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.data.local.entity.LocalTripCharge
import com.quanetro.app.domain.location.GeoPoint
import com.quanetro.app.domain.receipt.TripSummaryGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun GenerateReceiptBitmapCoroutine(
    trip: LocalTrip,
    driverName: String,
    carPlateNumber: String,
    startLocation: String,
    endLocation: String,
    routePoints: List<GeoPoint>,
    charges: List<LocalTripCharge>,
    receiptBitmap: MutableState<Bitmap?>,
    isReady: MutableState<Boolean>,
    context: Context,
    zawgyi: Boolean,
    isPreparing: MutableState<Boolean>,
) {
    try {
        val bitmap =
            TripSummaryGenerator
                .generateReceiptBitmap(
                    trip,
                    driverName,
                    carPlateNumber,
                    startLocation,
                    endLocation,
                    routePoints,
                    charges,
                    isThermalPrint = true,
                )
        // Set before isReady, so a reader reacting to isReady sees this bitmap rather than an
        // earlier one.
        receiptBitmap.value = bitmap
        isReady.value = true
    } catch (e: Exception) {
        // Main dispatcher because the toast is UI work and the caller may run elsewhere.
        withContext(Dispatchers.Main) {
            SyncFailureToast(context, e, zawgyi, null).invoke(this, null)
        }
    } finally {
        // In finally, so isPreparing clears after success, failure or cancellation alike.
        isPreparing.value = false
    }
}
