package app.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import com.quanetro.app.domain.printer.BluetoothPrinterManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a test print on the configured printer and hands the result to the
 * Main dispatcher to update the UI.
 */
internal suspend fun testPrintCoroutine(
    context: Context,
    printerMacState: MutableState<Any>,
    isTestingState: MutableState<Any>,
    isZawgyi: Boolean,
) {
    // Runs on the dispatcher of the caller's scope and must be called from a coroutine.
    val result = BluetoothPrinterManager.testPrint(
        context,
        printerMacState.value as String,
    )
    // The result is shown on Main because it shows UI and updates isTestingState.
    withContext(Dispatchers.Main) {
        showTestPrintResult(result, context, isTestingState, isZawgyi)
    }
}
