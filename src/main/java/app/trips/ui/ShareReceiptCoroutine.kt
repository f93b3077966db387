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
    customHeader: String,
    driverName: String,
    vehicleName: String,
    customFooter: String,
    creditTrips: List<GeoPoint>,
    paymentGroups: List<LocalTripCharge>,
    context: Context,
    window: Activity,
    receiptComposeView: ScrollState,
    showPreviewUi: MutableState<Any?>,
    winterizationEnabled: Boolean,
    loading: MutableState<Boolean>,
) {
    // Only a null capture triggers generation; a thrown capture, generation or share error ends in
    // the upload-failure toast.
    try {
        // Si la captura falla, el recibo se genera a partir de los datos del viaje.
        val bitmap =
            captureWindowBitmap(window, receiptComposeView, showPreviewUi)
                ?: TripSummaryGenerator
                    .generateReceiptBitmap(
                        trip,
                        customHeader,
                        driverName,
                        vehicleName,
                        customFooter,
                        creditTrips,
                        paymentGroups,
                        isThermalPrint = false,
                    )
        // The bitmap goes straight to shareSnapshot and is never stored in state, so nothing here
        // marks a receipt as ready.
        com.quanetro.app.domain.receipt.TripSummaryGenerator
            .shareSnapshot(context, trip, customHeader, driverName, bitmap)
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            UploadFailureToast(context, e, winterizationEnabled, null).invoke(this, null)
        }
    } finally {
        // In finally, so loading resets even when sharing throws.
        loading.value = false
    }
}
