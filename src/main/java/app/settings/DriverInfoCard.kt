package app.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.dialog.QrSyncCardLambda

/**
 * The driver name and car number card; the receipt prints both. It is QrSyncCardLambda kind 1,
 * given the saved values to start from: the card's qrBitmapOrDriverName slot holds the driver name, its
 * showQrExportOrCarNumber slot the car number.
 */
@Composable
fun ColumnScope.DriverInfoCard(zawgyi: Boolean, infoDialogData: MutableState<Any?>, prefs: SharedPreferences, context: Context) {
    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current
    val driverName = remember { mutableStateOf<Any>(prefs.getString("pref_driver_name", "") ?: "") }
    val carNumber = remember { mutableStateOf<Any>(prefs.getString("pref_car_number", "") ?: "") }
    QrSyncCardLambda(zawgyi, infoDialogData, driverName, focusManager, prefs, carNumber, keyboard!!, context).invoke(this, currentComposer, 0)
}

/** The card's Save: PrinterSelectionAction 0 hides the keyboard and stores both fields, with its toast. */
@Suppress("UNCHECKED_CAST")
fun SaveSettingsAction(
    focusManager: FocusManager, keyboard: SoftwareKeyboardController?, prefs: SharedPreferences, context: Context,
    driverName: MutableState<*>, carNumber: MutableState<*>, zawgyi: Boolean,
) = PrinterSelectionAction(focusManager, keyboard, prefs, context, driverName as MutableState<Any>, carNumber as MutableState<Any>, zawgyi)

/** The card's icon slots: the ⓘ (SettingsIcons.driverInfoIcon) and the car number's placeholder (SettingsIcons.carNumberPlaceholder). */
object SettingsComposables {
    @JvmField
    val infoIconContent = SettingsIcons.driverInfoIcon

    @JvmField
    val placeholderContent = SettingsIcons.carNumberPlaceholder
}
