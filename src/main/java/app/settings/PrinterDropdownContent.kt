/*
 * Renders a Bluetooth printer picker in one of two modes. Mode 1 draws a read-only text field
 * showing the selected printer and an exposed dropdown menu. That menu's content is a mode 0
 * instance built from the same state objects, and mode 0 emits one menu item per paired device.
 * Picking an item runs a PrinterSelectionAction, which writes the name and MAC states, persists
 * them and collapses the menu. Every state is typed Any, so each read casts it to the List, String
 * or Boolean the code expects.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.dialog.DeviceScreenContent
import app.dialog.TextScreenContent
import app.geo.ZawgyiConverter
import app.theme.appColors
import com.quanetro.app.domain.printer.BluetoothDeviceInfo

/**
 * Dual-mode composable content for the printer picker:
 *
 *  - mode 0: the items of the dropdown menu, one per paired Bluetooth device,
 *            or a single item that closes the menu when the list is empty.
 *  - mode 1: the read-only "selected printer" text field together with the
 *            dropdown menu that hosts the mode 0 content.
 */
@OptIn(ExperimentalMaterial3Api::class)
class PrinterDropdownContent private constructor(
    private val mode: Int,
    private val devicesState: MutableState<Any>,
    private val selectedPrinterNameState: MutableState<Any>,
    private val printerMacState: MutableState<Any>,
    private val printerDropdownExpandedState: MutableState<Any>,
    private val zawgyi: Boolean,
    private val prefs: SharedPreferences,
    private val context: Context,
) : @Composable (Any) -> Unit {

    /**
     * Builds a mode 1 instance; it differs from the mode 0 constructor only in parameter order,
     * and that order alone decides which overload, and so which mode, is used.
     */
    constructor(
        selectedPrinterNameState: MutableState<Any>,
        printerMacState: MutableState<Any>,
        zawgyi: Boolean,
        printerDropdownExpandedState: MutableState<Any>,
        devicesState: MutableState<Any>,
        prefs: SharedPreferences,
        context: Context,
    ) : this(
        1,
        devicesState,
        selectedPrinterNameState,
        printerMacState,
        printerDropdownExpandedState,
        zawgyi,
        prefs,
        context,
    )

    /**
     * Builds a mode 0 instance, the menu items only; mode 1 creates it inside its own menu
     * content.
     */
    constructor(
        devicesState: MutableState<Any>,
        zawgyi: Boolean,
        printerDropdownExpandedState: MutableState<Any>,
        prefs: SharedPreferences,
        context: Context,
        selectedPrinterNameState: MutableState<Any>,
        printerMacState: MutableState<Any>,
    ) : this(
        0,
        devicesState,
        selectedPrinterNameState,
        printerMacState,
        printerDropdownExpandedState,
        zawgyi,
        prefs,
        context,
    )

    /**
     * In mode 0 the scope argument is ignored. In mode 1 it must be an
     * ExposedDropdownMenuBoxScope, or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: Any) {
        if (mode == 0) {
            val devices = devicesState.value as List<BluetoothDeviceInfo>
            if (devices.isEmpty()) {
                // With no paired devices a single item appears whose click only collapses the
                // menu; the remembered lambda keeps the same callback across recompositions.
                DropdownMenuItem(
                    text = {
                        TextScreenContent(23, zawgyi)()
                    },
                    onClick = remember { { printerDropdownExpandedState.value = false } },
                )
            } else {
                // Items follow list order, and each one gets its own branch 1
                // PrinterSelectionAction bound to that device and the shared states.
                val iterator = devices.iterator()
                while (iterator.hasNext()) {
                    val device = iterator.next()
                    DropdownMenuItem(
                        text = {
                            DeviceScreenContent(2, device)(currentComposer, 0)
                        },
                        onClick = PrinterSelectionAction(
                            device,
                            prefs,
                            context,
                            selectedPrinterNameState,
                            printerMacState,
                            printerDropdownExpandedState,
                            zawgyi,
                        ),
                    )
                }
            }
        } else {
            // menuAnchor and ExposedDropdownMenu are members of this scope, so this branch only
            // works when invoked inside an ExposedDropdownMenuBox.
            with(scope as ExposedDropdownMenuBoxScope) {
                val titleResult = selectedPrinterNameState
                // A non-blank name shows name and MAC together, e.g. "P1" and "00:11:22:33:44:55"
                // give "P1 (00:11:22:33:44:55)". An empty or whitespace-only name falls back to
                // the prompt whatever the MAC holds.
                val textValue = if (!(titleResult.value as String).isBlank()) {
                    "${selectedPrinterNameState.value} (${printerMacState.value})"
                } else {
                    // The fixed prompt is passed through ZawgyiConverter according to the zawgyi
                    // flag, as all user-facing text here is.
                    ZawgyiConverter.convert("ပရင်တာ ရွေးချယ်ပါ", zawgyi)
                }
                // The field is display-only: typing is ignored, and the shown text changes only
                // through the name and MAC states. menuAnchor ties the menu's position and
                // toggling to this field.
                OutlinedTextField(
                    value = textValue as String,
                    onValueChange = {},
                    modifier = Modifier.menuAnchor().fillMaxWidth(),
                    readOnly = true,
                    trailingIcon = {
                        ExposedDropdownMenuDefaults.TrailingIcon(
                            expanded = printerDropdownExpandedState.value as Boolean,
                        )
                    },
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = appColors().accent,
                        unfocusedBorderColor = appColors().border,
                    ),
                )
                // Expansion reads the same state as the trailing icon, so both stay in step. The
                // menu passes its own scope as the argument, which mode 0 does not use.
                ExposedDropdownMenu(
                    expanded = printerDropdownExpandedState.value as Boolean,
                    onDismissRequest = remember { { printerDropdownExpandedState.value = false } },
                    content = { PrinterDropdownContent(
                        devicesState,
                        zawgyi,
                        printerDropdownExpandedState,
                        prefs,
                        context,
                        selectedPrinterNameState,
                        printerMacState,
                    )(this) },
                )
            }
        }
    }
}
