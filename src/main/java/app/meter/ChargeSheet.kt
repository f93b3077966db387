/*
 * Shows the fare sheet in a modal bottom sheet, plus the dialogs that its state flags open beside
 * it. ChargeSheetContent owns all the remembered state and passes it to ScreenContent: the three
 * rates with their edit flags and text inputs, the loaded charge list, the QR bitmap and the
 * dialog flags. Each dialog below the sheet is composed only while its flag or value is set. A
 * scanned QR code reaches scannedPayloadToConfirm through AlertOrQrCallback. FleetImportDialog
 * then shows it, with a confirm built from the same rate states and callbacks.
 */
@file:JvmName("ChargeSheetKt")
@file:JvmMultifileClass

package app.meter

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import app.dialog.ChargeButtonContent
import app.dialog.FleetConfigImportContent
import app.dialog.LicenseContent
import app.dialog.MeterLabelComposables
import app.dialog.QrCodeCard
import app.trip.AlertOrQrCallback
import app.trip.ui.CameraPermissionDialog
import com.quanetro.app.domain.meter.FleetConfigPayload
import app.dialog.ScreenContent
import app.dialog.SaveChargeButtonContent
import app.dialog.TextScreenContent
import app.trip.StateUpdaterLambda
import com.quanetro.app.domain.meter.ExtraChargeManager

/**
 * The meter's fare sheet: the trip's extra charges (pick, edit, add) and the three rates with the
 * fleet QR, in ScreenContent, and the dialogs its buttons open. The rates go to the meter through
 * the on...Change callbacks, which also reprice a running trip.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChargeSheetContent(
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    baseFare: Long,
    onBaseFareChange: (Any?) -> Any?,
    pricePerKm: Long,
    onPricePerKmChange: (Any?) -> Any?,
    waitingFeePerMinute: Long,
    onWaitingFeePerMinuteChange: (Any?) -> Any?,
    selectedChargeIds: Set<String>,
    onToggleCharge: (Any?) -> Any?,
    onDismiss: () -> Any?,
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current
    // Read once per time the sheet enters composition; the rule is the one in fontIsZawgyi.
    val useZawgyi = remember { fontIsZawgyi(context) }
    val selectedTab = remember { mutableIntStateOf(0) }
    // The three rate states are seeded from the parameters only on first composition; new
    // parameter values do not reach them while the sheet stays shown.
    val baseFareState = remember { mutableLongStateOf(baseFare) }
    val pricePerKmState = remember { mutableLongStateOf(pricePerKm) }
    val waitingFeeState = remember { mutableLongStateOf(waitingFeePerMinute) }
    val isEditingBaseFare = remember { mutableStateOf(false) }
    val isEditingPricePerKm = remember { mutableStateOf(false) }
    val isEditingWaitingFee = remember { mutableStateOf(false) }
    // The text inputs start empty, apart from the rate states that hold the values in force.
    val baseFareInput = remember { mutableStateOf("") }
    val pricePerKmInput = remember { mutableStateOf("") }
    val waitingFeeInput = remember { mutableStateOf("") }
    // The charges are loaded from storage once, when the sheet is first composed.
    val chargesList = remember { mutableStateOf<List<Any>>(ExtraChargeManager.getExtraCharges(context)) }
    // Null until an export makes a bitmap; the export dialog needs it to be non-null.
    val qrExportBitmap = remember { mutableStateOf<Bitmap?>(null) }
    val showQrExportDialog = remember { mutableStateOf(false) }
    val showQrScannerDialog = remember { mutableStateOf(false) }
    val isEditMode = remember { mutableStateOf(false) }
    val showAddDialog = remember { mutableStateOf(false) }

    // The default sheet state skips the half-open stop, so the sheet is either fully open or
    // hidden.
    ModalBottomSheet(onDismissRequest = { onDismiss() }, sheetState = sheetState) {
        // The sheet's content takes the full width and 85% of the available height.
        Column(Modifier.fillMaxWidth().fillMaxHeight(0.85f)) {
            // Built anew on each recomposition with the same state objects, then drawn by
            // Content(). The callbacks are wrapped as one-argument lambdas. The last argument is
            // true when at least one charge is selected.
            ScreenContent(
                focusManager, keyboard, { onDismiss() }, selectedChargeIds, useZawgyi, selectedTab,
                isEditingBaseFare, baseFareState, baseFareInput, context, { onBaseFareChange(it) },
                isEditingPricePerKm, pricePerKmState, pricePerKmInput, { onPricePerKmChange(it) },
                isEditingWaitingFee, waitingFeeState, waitingFeeInput, { onWaitingFeePerMinuteChange(it) },
                chargesList, qrExportBitmap, showQrExportDialog, showQrScannerDialog, isEditMode, showAddDialog,
                { onToggleCharge(it) }, selectedChargeIds.isNotEmpty(),
            ).Content()
        }
    }

    // Composed beside the sheet, not inside it, and only while showAddDialog is true.
    if (showAddDialog.value) AddChargeDialog(context, chargesList, showAddDialog, useZawgyi)
    val qrBitmap = qrExportBitmap.value
    // Both the flag and a bitmap are needed; the flag set without a bitmap shows nothing.
    if (showQrExportDialog.value && qrBitmap != null) {
        Dialog(onDismissRequest = { showQrExportDialog.value = false }) {
            // A fixed colour, not taken from ThemeColors, so the card looks the same under every
            // theme.
            Card(colors = CardDefaults.cardColors(containerColor = Color(0xFF1E242B))) {
                QrCodeCard(baseFareState, pricePerKmState, waitingFeeState, qrExportBitmap, useZawgyi, showQrExportDialog)
            }
        }
    }
    // null means no scanned configuration is waiting for confirmation.
    val scannedPayloadToConfirm = remember { mutableStateOf<FleetConfigPayload?>(null) }
    if (showQrScannerDialog.value) {
        // The result callback builds an AlertOrQrCallback with variant 1 for each scan. The second
        // lambda only closes the scanner.
        CameraPermissionDialog(
            { AlertOrQrCallback(context, scannedPayloadToConfirm, showQrScannerDialog, 1).invoke(it) },
            { showQrScannerDialog.value = false },
        )
    }
    // The import dialog exists only while a payload is held; let hands it on as non-null.
    scannedPayloadToConfirm.value?.let { payload ->
        FleetImportDialog(
            LicenseContent(
                context, baseFareState, pricePerKmState, waitingFeeState, chargesList, scannedPayloadToConfirm, payload,
                { onBaseFareChange(it) }, { onPricePerKmChange(it) }, { onWaitingFeePerMinuteChange(it) }, useZawgyi,
            ),
            payload, scannedPayloadToConfirm, useZawgyi,
        )
    }
}

/**
 * "Confirm data" (its title MeterLabelComposables.confirmDataTitle): the scanned rates and the number of charges; Confirm (LicenseContent's variant 1)
 * saves them all through FleetConfigSaveAction, Cancel drops the payload.
 */
@Composable
private fun FleetImportDialog(confirm: LicenseContent, payload: FleetConfigPayload, scanned: MutableState<FleetConfigPayload?>, useZawgyi: Boolean) {
    // Tapping outside also sets the payload to null, which removes the dialog, since it is
    // composed only while the payload is non-null.
    AlertDialog(
        onDismissRequest = { scanned.value = null },
        title = { MeterLabelComposables.confirmDataTitle.invoke(currentComposer, 0) },
        text = { FleetConfigImportContent(payload, useZawgyi) },
        confirmButton = { confirm.invoke(currentComposer, 0) },
        dismissButton = { ChargeButtonContent(useZawgyi, scanned, 0).invoke(currentComposer, 0) },
    )
}

/**
 * Only the exact stored value "ZAWGYI" gives true. A missing preference falls back to "UNICODE"
 * and gives false.
 */
private fun fontIsZawgyi(context: Context): Boolean =
    context.getSharedPreferences("taxi_settings_prefs", Context.MODE_PRIVATE).getString("pref_language", "UNICODE") == "ZAWGYI"

/** "Add new extra charge": name, amount (digits only) and icon; Save is SaveChargeButtonContent. */
@Composable
private fun AddChargeDialog(context: Context, chargesList: MutableState<List<Any>>, showAddDialog: MutableState<Boolean>, useZawgyi: Boolean) {
    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current
    // These inputs are remembered inside the dialog. They start over each time it reopens, because
    // the dialog leaves composition when showAddDialog turns false.
    val newTitle = remember { mutableStateOf("") }
    val newAmountStr = remember { mutableStateOf("") }
    // A new charge starts with the "payment" icon selected.
    val selectedIconKey = remember { mutableStateOf("payment") }
    AlertDialog(
        onDismissRequest = { showAddDialog.value = false },
        title = { TextScreenContent(9, useZawgyi)() },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                OutlinedTextField(
                    newTitle.value, { StateUpdaterLambda(newTitle, 5).invoke(it) }, singleLine = true,
                    label = { TextScreenContent(10, useZawgyi)() },
                )
                OutlinedTextField(
                    newAmountStr.value, { StateUpdaterLambda(newAmountStr, 6).invoke(it) }, singleLine = true,
                    label = { TextScreenContent(11, useZawgyi)() }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                // StateUpdaterLambda variant 7 is invoked with the LazyRow's list scope as this,
                // and adds the icon items bound to selectedIconKey.
                LazyRow { StateUpdaterLambda(selectedIconKey, 7).invoke(this) }
            }
        },
        confirmButton = {
            SaveChargeButtonContent(context, newAmountStr, newTitle, selectedIconKey, chargesList, showAddDialog, focusManager, keyboard, useZawgyi)
                .invoke(currentComposer, 0)
        },
        dismissButton = { ChargeButtonContent(useZawgyi, showAddDialog, 1).invoke(currentComposer, 0) },
    )
}
