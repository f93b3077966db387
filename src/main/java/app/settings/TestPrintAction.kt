package app.settings

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.geo.ZawgyiConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click action that checks the configured printer MAC and, if one is set,
 * kicks off a test-print coroutine. Otherwise it shows a toast asking to pick a printer.
 */
class TestPrintAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val printerMacState: MutableState<Any>,
    private val isZawgyi: Boolean,
    private val isTestingState: MutableState<Any>,
) : () -> Unit {
    override fun invoke() {
        // printerMacState must hold a String. A blank value starts no coroutine and leaves
        // isTestingState unchanged.
        if ((printerMacState.value as String).isBlank()) {
            Toast.makeText(
                context,
                ZawgyiConverter.convert("ပရင်တာကို အရင်ရွေးချယ်ပေးပါ", isZawgyi),
                Toast.LENGTH_SHORT,
            ).show()
        } else {
            // Set before launching so the testing state shows at once. Nothing in this class
            // resets it.
            isTestingState.value = true
            scope.launch {
                testPrintCoroutine(context, printerMacState, isTestingState, isZawgyi)
            }
        }
    }
}
