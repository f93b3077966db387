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

private suspend fun shareReceiptCoroutine2(
    trip: LocalTrip,
    rideTypeNameBurmese: String,
    startAddrForImage: String,
    finalStopAddrForImage: String,
    currentTime: String,
    options: List<com.quanetro.app.domain.location.GeoPoint>,
    combinedTicketPairs: List<com.quanetro.app.data.local.entity.LocalTripCharge>,
    context: Context,
    activity: Activity,
    captureViewProvider: ScrollState,
    isTicketModeState: MutableState<Any?>,
    isSharingState: MutableState<Boolean>
) {
        try {
            // Screen capture may return null. In that case the receipt is drawn directly instead,
            // so a bitmap always reaches the send step.
            val captureView = captureWindowBitmap(activity, captureViewProvider, isTicketModeState)
            val bitmap = captureView ?: run {
                // Draw the receipt directly when the screen capture yields nothing
                TripSummaryGenerator.generateReceiptBitmap(
                    trip = trip,
                    driverName = rideTypeNameBurmese,
                    carPlateNumber = startAddrForImage,
                    startAddrStr = finalStopAddrForImage,
                    endAddrStr = currentTime,
                    routePoints = options,
                    charges = combinedTicketPairs,
                    isThermalPrint = false
                )
            }

            // Any exception from capture, drawing or sending ends in the toast below.
            TripSummaryGenerator.sendSnapshotToZello(context, trip, rideTypeNameBurmese, startAddrForImage, bitmap)
        } catch (e: Exception) {
            // A Toast has to be shown on the main thread, so this switches to Dispatchers.Main.
            withContext(Dispatchers.Main) {
                Toast.makeText(context, "Zello ပို့လမ်းမရှိပါ (သို့) မှတ်ပုံတင်မှုမပြီးဆုံးသေးပါ။", Toast.LENGTH_SHORT).show()
            }
        } finally {
            // This runs on success and on failure, so the sharing flag never stays set after an
            // error.
            isSharingState.value = false
        }
}
