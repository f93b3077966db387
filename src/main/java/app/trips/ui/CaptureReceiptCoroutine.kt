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
    customHeader: String,
    driverName: String,
    vehicleName: String,
    customFooter: String,
    creditTrips: List<GeoPoint>,
    paymentGroups: List<LocalTripCharge>,
    window: Activity,
    composeViewRef: ScrollState,
    showPreviewUi: MutableState<Any?>,
    receiptBitmap: MutableState<Bitmap?>,
    isReady: MutableState<Boolean>,
    context: Context,
    winterizationEnabled: Boolean,
    loading: MutableState<Boolean>,
) {
    // Only a null capture falls back to generation; an exception from captureWindowBitmap skips
    // the fallback and goes straight to the retry toast.
    try {
        // Si la captura falla, el recibo se genera a partir de los datos del viaje.
        val bitmap =
            captureWindowBitmap(window, composeViewRef, showPreviewUi)
                ?: TripSummaryGenerator.generateReceiptBitmap(
                    trip,
                    customHeader,
                    driverName,
                    vehicleName,
                    customFooter,
                    creditTrips,
                    paymentGroups,
                    isThermalPrint = false,
                )
        receiptBitmap.value = bitmap
        // Set after the bitmap is stored, so isReady never turns true while receiptBitmap is still
        // unset; neither changes on failure.
        setStateValue(isReady, true)
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            SyncFailureRetryToast(context, e, winterizationEnabled, null).invoke(this, null)
        }
    } finally {
        // In finally, so loading resets on every exit path.
        loading.value = false
    }
}
