/*
 * Implements three unrelated click handlers in one class, chosen by a branch number that each
 * constructor fixes. The constructors fill a shared set of loosely typed fields whose meaning
 * depends on the branch, and invoke casts them back to the types that branch expects. Each branch
 * reads only fields its own constructor assigned: prefs is never set for branch 2, and
 * showPrintPreviewDialog is set only for branch 2.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.geo.ZawgyiConverter
import app.trips.ui.printReceipt
import com.quanetro.app.domain.printer.BluetoothDeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A multi-mode click action:
 *
 *  - branch 0: clear focus, hide the keyboard and save driver name + car number
 *              to SharedPreferences.
 *  - branch 1: update the displayed name/mac state and persist the selected
 *              Bluetooth printer to SharedPreferences, then close the dropdown.
 *  - branch 2: start printing on the given printer via [printReceipt] unless a
 *              print is already running; asks to set up a printer when none is set.
 */
class PrinterSelectionAction private constructor(
    private val branch: Int,
) : () -> Unit {

    /**
     * Holds a FocusManager in branch 0, a BluetoothDeviceInfo in branch 1 and the printer MAC
     * String in branch 2.
     */
    private lateinit var payload: Any
    /**
     * Holds a nullable keyboard controller in branch 0, the dropdown-expanded state in branch 1
     * and a CoroutineScope in branch 2.
     */
    private var secondary: Any? = null
    private lateinit var prefs: SharedPreferences
    private lateinit var context: Context

    /**
     * Holds the driver name input in branch 0, the selected printer name in branch 1 and the
     * is-printing flag in branch 2.
     */
    @Suppress("UNCHECKED_CAST")
    private lateinit var firstState: MutableState<Any>

    /**
     * Holds the car number input in branch 0, the selected printer MAC in branch 1 and the print
     * preview bitmap state in branch 2.
     */
    @Suppress("UNCHECKED_CAST")
    private lateinit var secondState: MutableState<Any>
    private var zawgyi: Boolean = false

    constructor(
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
        prefs: SharedPreferences,
        context: Context,
        driverNameInput: MutableState<Any>,
        carNumberInput: MutableState<Any>,
        zawgyi: Boolean,
    ) : this(0) {
        this.payload = focusManager
        this.secondary = keyboardController
        this.prefs = prefs
        this.context = context
        this.firstState = driverNameInput
        this.secondState = carNumberInput
        this.zawgyi = zawgyi
    }

    constructor(
        device: BluetoothDeviceInfo,
        prefs: SharedPreferences,
        context: Context,
        selectedPrinterName: MutableState<Any>,
        selectedPrinterMac: MutableState<Any>,
        printerDropdownExpanded: MutableState<Any>,
        zawgyi: Boolean,
    ) : this(1) {
        this.payload = device
        this.secondary = printerDropdownExpanded
        this.prefs = prefs
        this.context = context
        this.firstState = selectedPrinterName
        this.secondState = selectedPrinterMac
        this.zawgyi = zawgyi
    }

    /**
     * Branch 2 takes no SharedPreferences, so prefs stays uninitialised here; the branch never
     * reads it.
     */
    constructor(
        context: Context,
        isPrinting: MutableState<Any>,
        printPreviewBitmap: MutableState<Any>,
        showPrintPreviewDialog: MutableState<Any>,
        printerMac: String,
        scope: CoroutineScope,
        zawgyi: Boolean,
    ) : this(2) {
        this.payload = printerMac
        this.secondary = scope
        this.context = context
        this.firstState = isPrinting
        this.secondState = printPreviewBitmap
        this.showPrintPreviewDialog = showPrintPreviewDialog
        this.zawgyi = zawgyi
    }

    private lateinit var showPrintPreviewDialog: MutableState<Any>

    override fun invoke() {
        when (branch) {
            0 -> {
                val focusManager = payload as FocusManager
                val keyboardController = secondary as SoftwareKeyboardController?
                focusManager.clearFocus()
                // With a null controller, focus is still cleared and the values saved; only the
                // keyboard hide is skipped.
                keyboardController?.hide()
                // Both inputs must hold Strings. apply() returns before the write reaches disk.
                prefs.edit()
                    .putString("pref_driver_name", firstState.value as String)
                    .putString("pref_car_number", secondState.value as String)
                    .apply()
                Toast.makeText(
                    context,
                    ZawgyiConverter.convert("အချက်အလက်များ သိမ်းဆည်းပြီးပါပြီ", zawgyi),
                    Toast.LENGTH_SHORT,
                ).show()
            }
            1 -> {
                val device = payload as BluetoothDeviceInfo
                val expanded = secondary as MutableState<Any>
                // The picker's shown text updates straight from these two states, and the same
                // values are then stored under the printer keys.
                firstState.value = device.name
                secondState.value = device.address
                prefs.edit()
                    .putString("pref_printer_name", device.name)
                    .putString("pref_printer_mac", device.address)
                    .apply()
                // Clearing the shared expanded state closes the ExposedDropdownMenu in
                // PrinterDropdownContent.
                expanded.value = false
                Toast.makeText(
                    context,
                    "${device.name} " + ZawgyiConverter.convert("ကို ရွေးချယ်ပြီးပါပြီ", zawgyi),
                    Toast.LENGTH_SHORT,
                ).show()
            }
            else -> {
                val printerMac = payload as String
                val scope = secondary as CoroutineScope
                val showDialog = showPrintPreviewDialog
                // A blank MAC, including an empty or whitespace-only one, only shows a long toast
                // and starts no print.
                if (printerMac.isBlank()) {
                    Toast.makeText(
                        context,
                        ZawgyiConverter.convert("ဆက်တင် (Settings) တွင် Bluetooth Printer အရင်ချိတ်ဆက်ပေးပါ", zawgyi),
                        Toast.LENGTH_LONG,
                    ).show()
                } else if (!(firstState.value as Boolean)) {
                    // The flag is set synchronously before launching, so a repeated click arrives
                    // while it is still true and does nothing. This class never resets it; the
                    // flag is handed to printReceipt.
                    firstState.value = true
                    scope.launch {
                        // printReceipt gets the bitmap state, the is-printing flag and the
                        // preview-dialog state, which lets it update all three.
                        printReceipt(context, printerMac, secondState, firstState, zawgyi, showDialog)
                    }
                }
            }
        }
    }
}
