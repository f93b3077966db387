package app.trips.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.quanetro.app.domain.printer.BluetoothPrinterManager
import com.quanetro.app.domain.receipt.TripSummaryGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Prints the receipt over Bluetooth and shows the result on the main thread. */
suspend fun printReceipt(
    context: Context,
    printerMac: String,
    receiptBitmap: MutableState<Any>,
    isPrinting: MutableState<Any>,
    zawgyi: Boolean,
    showPrintPreviewDialog: MutableState<Any>,
) {
    // A null receiptBitmap makes the !! below throw inside this try, so it reaches the
    // print-failure toast like any print error.
    try {
        val result =
            BluetoothPrinterManager.printReceiptBitmap(
                context,
                printerMac,
                receiptBitmap.value as Bitmap,
            )
        // Runs only after printReceiptBitmap returns; a thrown print error skips it and leaves the
        // cache in place.
        TripSummaryGenerator.cleanReceiptCache(context)
        // All user feedback is switched to Dispatchers.Main, whatever dispatcher the caller uses.
        withContext(
            Dispatchers.Main,
            PrintResultToastAction(result, context, isPrinting, zawgyi, showPrintPreviewDialog, null) as suspend CoroutineScope.() -> Unit,
        )
    } catch (e: Exception) {
        withContext(
            Dispatchers.Main,
            PrintFailureToastAction(context, e, isPrinting, zawgyi, null) as suspend CoroutineScope.() -> Unit,
        )
    }
}
