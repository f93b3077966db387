package app.settings

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.dialog.InfoDialogAction
import app.dialog.ThemeAndCopyAction
import app.geo.ZawgyiConverter
import kotlinx.coroutines.CoroutineScope

// The printer card's actions under the names PrinterSettingsCard calls. The card's states are typed
// loosely by their host, so each is handed on as the action class that does the work takes it.

/** The ⓘ: the printer topic of the settings info dialog. */
fun showPrinterHelp(isZawgyi: Boolean, infoDialogData: MutableState<*>) {
    InfoDialogAction(isZawgyi, infoDialogData, 5).invoke()
}

/** Refresh: reads the paired printers again, with its toast. */
@Suppress("UNCHECKED_CAST")
fun refreshPairedDevices(context: Context, pairedPrinters: MutableState<*>, isZawgyi: Boolean) {
    ThemeAndCopyAction(context, pairedPrinters as MutableState<Any?>, isZawgyi, 1).invoke()
}

/** "Test Print" on the chosen printer. */
@Suppress("UNCHECKED_CAST")
fun testPrint(context: Context, scope: CoroutineScope, printerMac: MutableState<*>, isZawgyi: Boolean, isTesting: MutableState<*>) {
    TestPrintAction(context, scope, printerMac as MutableState<Any>, isZawgyi, isTesting as MutableState<Any>).invoke()
}

/** Ends a test print: the card is idle again and a toast says whether the slip went out. */
fun showTestPrintResult(result: Result<Unit>, context: Context, isTesting: MutableState<Any>, isZawgyi: Boolean) {
    isTesting.value = false
    val error = result.exceptionOrNull()
    // The same words as the receipt's print result.
    if (error == null) {
        Toast.makeText(context, ZawgyiConverter.convert("\u1015\u101b\u1004\u103a\u1010\u102c\u101e\u102d\u102f\u1037 \u1005\u101c\u1005\u103a \u1015\u102d\u102f\u1037\u1006\u1031\u102c\u1004\u103a\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e!", isZawgyi), Toast.LENGTH_SHORT).show()
    } else {
        val message = ZawgyiConverter.convert("\u1015\u101b\u1004\u103a\u1010\u102c \u1001\u103b\u102d\u1010\u103a\u1006\u1000\u103a\u1019\u103e\u102f \u1019\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b", isZawgyi)
        Toast.makeText(context, message + ": " + error.message, Toast.LENGTH_LONG).show()
    }
}
