/*
 * Builds the settings screen from the "taxi_settings_prefs" store. MeterScreen reads the saved
 * values once into remembered states and passes those states, with prefs, to the section cards
 * that draw and write them back. Three effects load state the screen shows: the language, the
 * battery-optimisation flag and the paired printers. SettingsSection wraps each card in the same
 * rounded surfaceVariant card. Two states drive the dialogs drawn after the column:
 * infoDialogData, which the cards share under different types, and showTermsDialog.
 */
@file:JvmName("DbUtilCursor")
@file:JvmMultifileClass

package app.screen

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dialog.ChargeButtonContent
import app.dialog.ExtraChargeLambda
import app.dialog.ResetDialogState
import app.dialog.StatusTapLambda
import app.dialog.TextScreenContent
import app.geo.ZawgyiConverter
import app.settings.AlertSettingsCard
import app.settings.CityDownloadCard
import app.settings.DriverInfoCard
import app.settings.PrinterSettingsCard
import app.settings.PairedPrintersLoader
import app.settings.PowerSettingsCardContent
import app.settings.SettingsCard
import app.theme.ThemeColors
import app.trip.MultiEffectCallback
import app.trip.SettingsChangeCallback
import app.trip.ui.ActionButton
import com.quanetro.app.domain.license.LicenseState
import kotlinx.coroutines.CoroutineScope

/** A GPS fix this close (in metres) counts as good, as for the meter's movement checks. */
private const val GOOD_FIX_METERS = 40f

/**
 * The settings screen: font and theme, the driver and car, the licence card, the driving alerts and developer mode,
 * the printer, power and thermal, the offline map, the section info dialogs and the terms, and the clean-up of
 * completed trips. The switches read their saved values here; each card writes them back.
 * tripPointCount, reportCount and storageMegabytes are part of the callers' signature; the screen
 * shows none of them.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun MeterScreen(
    licenseState: LicenseState?,
    isSimulationMode: Boolean,
    onToggleSimulation: (Any?) -> Any?,
    hasLocationPermission: Boolean,
    onLocationPermission: (Any?) -> Any?,
    gpsAccuracy: Float,
    completedTripCount: Int,
    tripPointCount: Int = 0,
    reportCount: Int = 0,
    storageMegabytes: Double = 0.0,
    isMapDownloaded: Boolean,
    isDownloadingMap: Boolean,
    downloadProgress: Float,
    downloadStatusText: String,
    onDownloadMap: () -> Any?,
    onLicenseClick: () -> Any?,
    onSaveUser: (String, String) -> Unit,
    onDeleteCompletedTrips: () -> Any?,
    onQuickTest: (Any?) -> Any?,
) {
    val context = LocalContext.current
    // Remembered so the preferences file is looked up only on first composition; every card below
    // receives this same instance.
    val prefs = remember { context.getSharedPreferences("taxi_settings_prefs", Context.MODE_PRIVATE) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // A missing or null stored value falls back to "UNICODE", so zawgyi starts false.
    val language = remember { mutableStateOf(prefs.getString("pref_language", "UNICODE") ?: "UNICODE") }
    // Keyed on prefs, so the effect is set up once for this store, with the language state passed
    // to it.
    DisposableEffect(prefs) { SettingsChangeCallback(prefs, language, 0).invoke(this) as DisposableEffectResult }
    // Derived on each composition, so a change to language reconverts every label on the screen.
    val zawgyi = language.value == "ZAWGYI"
    val infoDialogData = remember { mutableStateOf<Any?>(null) }
    val showTermsDialog = remember { mutableStateOf(false) }
    val isDevModeUnlocked = remember { mutableStateOf(prefs.getBoolean("pref_dev_mode_unlocked", false)) }
    val lastTapTimestamp = remember { mutableStateOf(0L) }
    val versionTapCount = remember { mutableStateOf(0) }
    // A plain lambda, called only inside remember below, so each switch's stored value is read
    // once; later changes reach these states only through their cards.
    val saved = { key: String, default: Boolean -> mutableStateOf(prefs.getBoolean(key, default)) }
    val audioChime = remember { saved("pref_audio_chimes", true) }
    val pauseAlert = remember { saved("pref_alert_pause_movement", true) }
    val waitingAlert = remember { saved("pref_alert_waiting_movement", true) }
    val dynamicGps = remember { saved("pref_dynamic_gps_battery_saver", true) }
    val thermalWatchdog = remember { saved("pref_thermal_watchdog", false) }
    val autoDim = remember { saved("pref_auto_screen_dimming", true) }
    val hudShortcut = remember { saved("pref_enable_hud_mode", false) }
    val mapFps = remember { saved("pref_dynamic_map_fps", true) }
    val backgroundData = remember { saved("pref_mobile_radio_sleep", true) }
    // Starts false until the effect below writes it; the power card only reads it.
    val ignoresBatteryOptimizations = remember { mutableStateOf(false) }
    // Keyed on lifecycleOwner, so the effect is disposed and set up again if the owner changes.
    DisposableEffect(lifecycleOwner) {
        MultiEffectCallback(context, lifecycleOwner, ignoresBatteryOptimizations, 4).invoke(this) as DisposableEffectResult
    }
    // The same state object as infoDialogData, only typed for the cards that take a Boolean state;
    // the dialog below still shows whenever its value is non-null.
    val infoState = infoDialogData as MutableState<Boolean>
    val scope = rememberCoroutineScope()
    val printers = remember { mutableStateOf<Any>(emptyList<Any>()) }
    // Keyed on Unit, so the printer list loads once per entry into composition, filling printers
    // for the printer card.
    LaunchedEffect(Unit, block = PairedPrintersLoader(context, printers, null) as suspend CoroutineScope.() -> Unit)
    val printerMenuOpen = remember { mutableStateOf(false) }
    // The name and MAC are read once; a null stored value becomes "".
    val printerName = remember { mutableStateOf(prefs.getString("pref_printer_name", "") ?: "") }
    val printerMac = remember { mutableStateOf(prefs.getString("pref_printer_mac", "") ?: "") }
    val isPrinting = remember { mutableStateOf(false) }

    // verticalScroll comes before padding, so the 12.dp padding lies inside the scrolled content
    // and scrolls with it, while the background fills the whole screen.
    Column(
        modifier = Modifier.fillMaxSize().background(ThemeColors.current().background).verticalScroll(rememberScrollState()).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(
            text = ZawgyiConverter.convert("Settings", zawgyi),
            color = ThemeColors.current().textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
        // The cards appear in the order of these calls, each inside its own SettingsSection.
        SettingsSection { SettingsCard(zawgyi, language, prefs, context, 0).drawCard(this) }
        SettingsSection { SettingsCard(zawgyi, infoState, ThemeColors.themeState, context, 1).drawCard(this) }
        SettingsSection { DriverInfoCard(zawgyi, infoDialogData, prefs, context) }
        SettingsSection { SettingsCard(onLicenseClick as () -> Unit, zawgyi, licenseState, context).drawCard(this) }
        SettingsSection {
            // The good-fix flag compares against GOOD_FIX_METERS: an accuracy of 35.5 gives true,
            // 52 gives false. Any test number other than 0 is sent as "WAITING".
            AlertSettingsCard(
                isSimulationMode, { onToggleSimulation(it) }, zawgyi, infoState, isDevModeUnlocked, gpsAccuracy <= GOOD_FIX_METERS,
                gpsAccuracy, audioChime, prefs, pauseAlert, waitingAlert,
                // The buttons number the tests; the alert handler takes the alert's name.
                { test -> onQuickTest(if (test == 0) "PAUSED" else "WAITING") }, context,
            )(this)
        }
        SettingsSection {
            // Gets the printer list filled by the loader above, the menu, the saved name and MAC,
            // isPrinting and the screen's coroutine scope.
            PrinterSettingsCard(
                zawgyi, infoDialogData as MutableState<String>, context, printers as MutableState<String>, printerMenuOpen,
                printerName, printerMac, prefs, isPrinting, scope,
            )(this)
        }
        SettingsSection {
            // Takes the battery flag from the effect above and the six saved switches; its toggles
            // write their own keys.
            PowerSettingsCardContent(
                zawgyi, infoState, ignoresBatteryOptimizations, context, dynamicGps, prefs, thermalWatchdog, autoDim, hudShortcut,
                mapFps, backgroundData,
            )
        }
        SettingsSection {
            // The trailing lambda wraps onDownloadMap so its result is dropped.
            CityDownloadCard(zawgyi, infoState, isDownloadingMap, downloadStatusText, downloadProgress, isMapDownloaded) { onDownloadMap() }
        }
        // Shown only when there are completed trips: 3 gives "Delete completed trips (3)", 0 gives
        // no button.
        if (completedTripCount > 0) {
            ActionButton(
                ZawgyiConverter.convert("Delete completed trips ($completedTripCount)", zawgyi),
                { onDeleteCompletedTrips() },
                icon = Icons.Filled.Delete,
                containerColor = ThemeColors.current().danger,
            )
        }
        // Its clickable and the terms dialog's dismiss both build ResetDialogState on
        // showTermsDialog; the dialog shows while that state is true.
        Text(
            text = ZawgyiConverter.convert("Terms and conditions", zawgyi),
            color = ThemeColors.current().accent,
            fontSize = 13.sp,
            modifier = Modifier.clickable(onClick = ResetDialogState(showTermsDialog, 14) as () -> Unit),
        )
        // Five taps on the version unlock developer mode (the GPS simulation switch).
        Text(
            text = "QuaneTro 1.0.9",
            color = ThemeColors.current().textSecondary,
            fontSize = 12.sp,
            modifier = Modifier.clickable(
                onClick = StatusTapLambda(context, prefs, lastTapTimestamp, versionTapCount, isDevModeUnlocked, zawgyi) as () -> Unit,
            ),
        )
    }

    // Drawn after the Column, outside the scroll, so the dialog does not move with the page; any
    // card that sets infoDialogData non-null opens it.
    if (infoDialogData.value != null) {
        // Dismiss, confirm, title and text all take infoDialogData, so one state holds both what
        // the dialog shows and whether it is open.
        AlertDialog(
            onDismissRequest = ResetDialogState(infoDialogData, 13) as () -> Unit,
            confirmButton = { ChargeButtonContent(zawgyi, infoDialogData, 9).invoke(currentComposer, 0) },
            title = { ExtraChargeLambda(infoDialogData, 4).invoke(currentComposer, 0) },
            text = { ExtraChargeLambda(infoDialogData, 5).invoke(currentComposer, 0) },
        )
    }
    // Independent of the info dialog, so both can be open at once.
    if (showTermsDialog.value) {
        AlertDialog(
            onDismissRequest = ResetDialogState(showTermsDialog, 12) as () -> Unit,
            confirmButton = { ChargeButtonContent(zawgyi, showTermsDialog, 8).invoke(currentComposer, 0) },
            title = { TextScreenContent(24, zawgyi)() },
            text = { TextScreenContent(25, zawgyi)() },
        )
    }
}

/** One card of the settings screen. */
@Composable
private fun SettingsSection(content: @Composable ColumnScope.() -> Unit) {
    // The container takes surfaceVariant from the current palette on each composition, so a theme
    // switch recolours every section.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.current().surfaceVariant),
        content = content,
    )
}
