/*
 * Builds a Compose card for printer settings: a header with a title and two icon buttons, a
 * dropdown for picking a printer, and a test print button. The card keeps no state of its own.
 * Each MutableState comes from the caller and is handed on to showPrinterHelp,
 * refreshPairedDevices, PrinterDropdownContent and testPrint, so a write made by one helper
 * recomposes whatever reads it here. Each label literal passes through ZawgyiConverter.convert
 * with the zawgyi flag before it is displayed.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.currentComposer
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import app.geo.ZawgyiConverter
import app.theme.ThemeColors
import app.trip.ui.ActionButton

/** Content of the printer settings card. */
class PrinterSettingsCard(
    private val zawgyi: Boolean,
    private val infoDialogData: MutableState<String>,
    private val context: Context,
    private val pairedPrinters: MutableState<String>,
    private val menuExpanded: MutableState<Boolean>,
    private val printerName: MutableState<String>,
    private val printerMac: MutableState<String>,
    private val preferences: SharedPreferences,
    private val isPrinting: MutableState<Boolean>,
    private val scope: CoroutineScope
) {
    /**
     * OptIn is required because ExposedDropdownMenuBox is experimental Material3 API. Suppress
     * covers the MutableState casts below. Being an operator, invoke lets a caller write
     * card(columnScope), which matches how PrinterDropdownContent is called further down.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: ColumnScope) {
        // This column has 12dp padding and an 8dp gap between its three children: the header row,
        // the dropdown and the test print button.
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Header: title on the left, action icons on the right
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The left group keeps the print icon and the title on one vertical centre line.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The icon is decorative, so contentDescription is null and the title beside
                    // it carries the meaning. The tint is read from ThemeColors.get().primary on
                    // each composition.
                    Icon(
                        Icons.Default.Print,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = ThemeColors.get().primary
                    )
                    // A 6dp gap sits between the icon and the title.
                    Spacer(Modifier.width(6.dp))
                    // The title string is converted according to zawgyi every time this block
                    // recomposes.
                    Text(
                        ZawgyiConverter.convert(
                            "\u1018\u101c\u1030\u1038\u1010\u102f\u101e\u103a \u1015\u101b\u1004\u103a\u1010\u102c \u1006\u1000\u103a\u1010\u1004\u103a",
                            zawgyi
                        ),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // The right group holds the help and refresh buttons with 4dp between them.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The help button gives showPrinterHelp the shared infoDialogData state. The
                    // card never reads that state itself. At 28dp, both buttons are smaller than
                    // the default IconButton size.
                    IconButton(
                        onClick = { showPrinterHelp(zawgyi, infoDialogData) },
                        modifier = Modifier.size(28.dp)
                    ) {
                        // The info icon is drawn by invoking the SettingsIcons lambda directly
                        // with the current composer and a flags value of 0.
                        SettingsIcons.printerInfoIcon.invoke(currentComposer, 0)
                    }
                    // The refresh button re-reads the paired device list into pairedPrinters, which
                    // the dropdown below also receives.
                    IconButton(
                        onClick = { refreshPairedDevices(context, pairedPrinters, zawgyi) },
                        modifier = Modifier.size(28.dp)
                    ) {
                        // The refresh icon is drawn the same way as the info icon.
                        SettingsIcons.printerRefreshIcon.invoke(currentComposer, 0)
                    }
                }
            }
            // The toggle ignores the requested value and flips menuExpanded, which
            // PrinterDropdownContent also receives, so both sides change the same expanded flag.
            ExposedDropdownMenuBox(
                expanded = menuExpanded.value,
                onExpandedChange = { menuExpanded.value = !menuExpanded.value }
            ) {
                // The casts change only the static type, so the very same state objects are
                // passed. A printer chosen in the dropdown is written into the printerName and
                // printerMac held by this card, and testPrint later receives that printerMac. The
                // trailing (this) passes the dropdown box scope to the returned content.
                PrinterDropdownContent(
                    printerName as MutableState<Any>,
                    printerMac as MutableState<Any>,
                    zawgyi,
                    menuExpanded as MutableState<Any>,
                    pairedPrinters as MutableState<Any>,
                    preferences,
                    context
                )(this)
            }
            // Reading isPrinting.value here means the label is recomposed whenever a print starts
            // or ends. The chosen string still passes through ZawgyiConverter.convert with
            // zawgyi, like the header title.
            val hint = ZawgyiConverter.convert(
                if (isPrinting.value) "\u1005\u1019\u103a\u1038\u101e\u1015\u103a\u1005\u101c\u1005\u103a \u1011\u102f\u1010\u103a\u1014\u1031\u101e\u100a\u103a..." else "\u1015\u101b\u1004\u103a\u1010\u102c \u1005\u1019\u103a\u1038\u101e\u1015\u103a\u1011\u102f\u1010\u103a\u1019\u100a\u103a (Test Print)",
                zawgyi
            )
            // testPrint receives the same isPrinting and printerMac held by this card, so the
            // label above follows its progress. The work runs in the supplied scope, not inside
            // composition.
            ActionButton(
                text = hint,
                onClick = { testPrint(context, scope, printerMac, zawgyi, isPrinting) },
                icon = Icons.Default.Print,
                backgroundColor = Color(0xFFE0E0E0),
                height = 38.dp,
                fontSize = 12.sp
            )
        }
    }
}
