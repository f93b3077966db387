/*
 * Sends a trip receipt image through TripSummaryGenerator.sendSnapshotToZello. It first captures
 * the on-screen receipt card with captureWindowBitmap and draws a bitmap from the trip data only
 * when that capture returns null. Any exception from capturing, drawing or sending shows a short
 * toast instead of reaching the caller. The isSendingToZello flag is reset on every exit path.
 */
package app.trips.ui

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.trip.ui.captureWindowBitmap
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.ScrollState
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.domain.receipt.TripSummaryGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun sendReceiptToZelloCoroutine(
    trip: LocalTrip,
    driverName: String,
    carPlateNumber: String,
    startLocation: String,
    endLocation: String,
    routePoints: List<com.quanetro.app.domain.location.GeoPoint>,
    charges: List<com.quanetro.app.data.local.entity.LocalTripCharge>,
    context: Context,
    activity: Activity,
    scrollState: ScrollState,
    cardBounds: MutableState<Any?>,
    isSendingToZello: MutableState<Boolean>
) {
        try {
            val capturedBitmap = captureWindowBitmap(activity, scrollState, cardBounds)
            val bitmap = capturedBitmap ?: run {
                // Draw the receipt directly when the screen capture yields nothing
                TripSummaryGenerator.generateReceiptBitmap(
                    trip = trip,
                    driverName = driverName,
                    carPlateNumber = carPlateNumber,
                    startAddrStr = startLocation,
                    endAddrStr = endLocation,
                    routePoints = routePoints,
                    charges = charges,
                    isThermalPrint = false
                )
            }

            TripSummaryGenerator.sendSnapshotToZello(context, trip, driverName, carPlateNumber, bitmap)
        } catch (e: Exception) {
            // Toast has to be shown on the main thread, so the message is posted there in case
            // this coroutine is running on another dispatcher.
            withContext(Dispatchers.Main) {
                Toast.makeText(context, "Zello ပို့လမ်းမရှိပါ (သို့) မှတ်ပုံတင်မှုမပြီးဆုံးသေးပါ။", Toast.LENGTH_SHORT).show()
            }
        } finally {
            // Running in finally means the sending flag returns to false after success and after a
            // caught exception alike.
            isSendingToZello.value = false
        }
}
