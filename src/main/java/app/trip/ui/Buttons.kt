/*
 * Draws the taxi meter screen. TripPanel keeps one remembered flag for each confirm dialog, one
 * for the extras sheet and one for the HUD. The start, waiting, pause, resume and finish buttons
 * don't call their callbacks directly; they hand these flags to small action objects. The dialogs
 * built from the flags carry onStart, onPause, onResume, onStop and onToggleWaiting on their
 * confirm buttons. With the HUD flag set, MeterHud replaces the whole column. Otherwise the column
 * shows the status, fare, distance, speed, times, any movement alert, the route map and buttons
 * chosen by trip status. The private helpers format the labels, colours and clock text.
 */
@file:JvmName("ButtonsKt")
@file:JvmMultifileClass

package app.trip.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.ButtonLambda
import app.dialog.ChargeButtonContent
import app.dialog.ConfirmDialogContent
import app.dialog.DeviceScreenContent
import app.dialog.InfoDialogAction
import app.dialog.LicenseExpiryAction
import app.dialog.ResetDialogState
import app.dialog.RouteMap
import app.dialog.TextScreenContent
import app.dialog.TripControlComposables
import app.dialog.TripStatusDialogAction
import app.geo.ZawgyiConverter
import app.theme.ThemeColors
import app.trip.DialogFlagReset
import app.trip.SettingsChangeCallback
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.domain.license.LicenseState
import com.quanetro.app.domain.location.GeoPoint
import java.util.Locale

/**
 * The meter: the fare, distance, speed, running and waiting time of the trip in progress, the
 * trip's buttons and their confirm dialogs. The parameter order is the one TripScreenContent calls
 * it with.
 */
@Composable
fun TripPanel(
    modifier: Modifier = Modifier,
    status: TripStatus,
    totalFare: Long,
    distanceMeters: Double,
    speedKmh: Double,
    durationSeconds: Long,
    pauseSeconds: Long,
    waitingSeconds: Long,
    isWaitingActive: Boolean,
    waitingFare: Long,
    startedAtMillis: Long,
    baseFare: Long,
    pricePerKm: Long,
    onPricePerKmChange: (Any?) -> Any?,
    waitingFeePerMinute: Long,
    onWaitingFeeChange: (Any?) -> Any?,
    activeTripId: String,
    gpsAccuracy: Float,
    location: GeoPoint,
    routePoints: List<GeoPoint>,
    isSimulation: Boolean,
    licenseState: LicenseState?,
    onShowLicense: () -> Any?,
    onBaseFareChange: (Any?) -> Any?,
    onToggleSimulation: (Any?) -> Any?,
    onToggleWaiting: () -> Any?,
    onStart: () -> Any?,
    onPause: () -> Any?,
    onResume: () -> Any?,
    onStop: () -> Any?,
    selectedChargeIds: Set<String>,
    onToggleCharge: (Any?) -> Any?,
    movementAlert: String?,
    onDismissAlert: () -> Any?,
) {
    val context = LocalContext.current
    // Read from the settings file once and remembered, so recompositions reuse the same
    // SharedPreferences.
    val prefs = remember { context.getSharedPreferences("taxi_settings_prefs", Context.MODE_PRIVATE) }
    // The meter follows the font choice as it changes, through the app's language listener.
    val currentLanguage = remember { mutableStateOf(prefs.getString("pref_language", "UNICODE") ?: "UNICODE") }
    // Keyed on prefs, so the listener is set up once for this prefs instance. The cast throws if
    // SettingsChangeCallback returns anything but a DisposableEffectResult.
    DisposableEffect(prefs) { SettingsChangeCallback(prefs, currentLanguage, 0).invoke(this) as DisposableEffectResult }
    val useZawgyi = currentLanguage.value == "ZAWGYI"
    val colors = ThemeColors.current()
    // Each flag is remembered, so an open dialog survives recomposition, and all of them start
    // false when TripPanel enters composition.
    val showStartConfirmDialog = remember { mutableStateOf(false) }
    val showExpiredAlert = remember { mutableStateOf(false) }
    val showPauseConfirmDialog = remember { mutableStateOf(false) }
    val showResumeConfirmDialog = remember { mutableStateOf(false) }
    val showFinishConfirmDialog = remember { mutableStateOf(false) }
    val showWaitingConfirmDialog = remember { mutableStateOf(false) }
    val showExtraChargesSheet = remember { mutableStateOf(false) }
    val isHudModeActive = remember { mutableStateOf(false) }
    ThermalHudSwitch(prefs, useZawgyi, isHudModeActive)
    // Waiting may start a trip from idle (ToggleWaitingAction), so it passes the licence gate as
    // Start does.
    val mayStart = licenseState == null || licenseState.isOfflineAllowed
    // For example, RUNNING allows waiting under any licence, and IDLE allows it with no licence
    // state or an offline-allowed one. PAUSED never does.
    val waitingAllowed = status == TripStatus.RUNNING || (status == TripStatus.IDLE && mayStart)

    // The HUD receives the same action objects as the column's buttons. The dialogs are composed
    // after this if/else, so they appear in either mode.
    if (isHudModeActive.value) MeterHud(
        status, totalFare, distanceMeters, speedKmh, durationSeconds, pauseSeconds, waitingSeconds, isWaitingActive, waitingFare,
        selectedChargeIds, isHudModeActive, LicenseExpiryAction(licenseState, showExpiredAlert, showStartConfirmDialog, 0),
        TripStatusDialogAction(status, isWaitingActive, showPauseConfirmDialog, showResumeConfirmDialog),
        DialogFlagReset(showFinishConfirmDialog, 20), InfoDialogAction(waitingAllowed, showWaitingConfirmDialog, 0),
        DialogFlagReset(showExtraChargesSheet, 21),
    ) else Column(
        modifier = modifier.fillMaxSize().background(colors.background).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The label reads WAITING only while the trip runs with waiting on; a paused trip
            // shows PAUSED even if waiting was left on.
            Text(statusLabel(status, isWaitingActive), color = statusColor(status, isWaitingActive), fontWeight = FontWeight.Bold, fontSize = 16.sp)
            Spacer(Modifier.weight(1f))
            // In simulation the accuracy is replaced by SIM. Otherwise it is rounded to whole
            // metres, so 7.6 shows as GPS ±8 m.
            Text(
                if (isSimulation) "SIM" else String.format(Locale.US, "GPS ±%.0f m", gpsAccuracy),
                color = colors.textSecondary,
                fontSize = 14.sp,
            )
            // The HUD shortcut, where the settings' switch shows it.
            if (prefs.getBoolean("pref_enable_hud_mode", false)) {
                // The button hands isHudModeActive to DialogFlagReset, in the same way the extras
                // button hands over its sheet flag.
                TextButton(onClick = { DialogFlagReset(isHudModeActive, 23).invoke() }) { Text("HUD", color = colors.primary, fontWeight = FontWeight.Bold) }
            }
        }
        // The fare is the figure the passenger pays, so it is the largest thing on the screen.
        Column(
            modifier = Modifier.fillMaxWidth().background(colors.surface, RoundedCornerShape(16.dp)).padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Locale.US groups thousands with commas, so 12500 is shown as 12,500.
            Text(String.format(Locale.US, "%,d", totalFare), color = colors.primary, fontSize = 56.sp, fontWeight = FontWeight.Bold)
            // The unit line goes through ZawgyiConverter, so it follows the font choice read
            // above.
            Text(ZawgyiConverter.convert("ကျပ်", useZawgyi), color = colors.textPrimary, fontSize = 20.sp)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Metres become kilometres with two decimals, so 1500 m reads 1.50 km; speed is
            // rounded to whole km/h.
            MeterCell("Distance", String.format(Locale.US, "%.2f km", distanceMeters / 1000.0))
            MeterCell("Speed", String.format(Locale.US, "%.0f km/h", speedKmh))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            MeterCell("Time", clock(durationSeconds))
            // The waiting fare is added only when it is positive: 330 s with a fare of 500 reads
            // 00:05:30  +500. The cell is tinted while waiting runs.
            MeterCell(
                "Waiting",
                clock(waitingSeconds) + if (waitingFare > 0) String.format(Locale.US, "  +%,d", waitingFare) else "",
                highlight = isWaitingActive,
            )
        }
        // The banner shows only while an alert code is set.
        if (movementAlert != null) {
            Row(
                modifier = Modifier.fillMaxWidth().background(colors.danger, RoundedCornerShape(12.dp)).padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(alertText(movementAlert), color = colors.onPrimary, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                TextButton(onClick = { onDismissAlert() }) { Text("OK", color = colors.onPrimary, fontWeight = FontWeight.Bold) }
            }
        }
        // weight(1f) gives the map all the height the other rows leave, and isNavigating is true
        // only while the trip is RUNNING.
        RouteMap(location, routePoints, isNavigating = status == TripStatus.RUNNING, modifier = Modifier.fillMaxWidth().weight(1f))
        Row {
            // The count of selected extras is added when there are any, so two selected reads
            // EXTRAS (2).
            MeterButton("EXTRAS" + if (selectedChargeIds.isEmpty()) "" else " (${selectedChargeIds.size})", colors.accent) {
                DialogFlagReset(showExtraChargesSheet, 21).invoke()
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // IDLE, and any status other than RUNNING and PAUSED, falls to the else branch, which
            // offers START and WAITING.
            when (status) {
                TripStatus.RUNNING -> {
                    MeterButton(if (isWaitingActive) "STOP WAITING" else "WAITING", colors.warning) {
                        InfoDialogAction(waitingAllowed, showWaitingConfirmDialog, 0).invoke()
                    }
                    // Pause and resume share TripStatusDialogAction, which gets the status and
                    // both dialog flags to choose between.
                    MeterButton("PAUSE", colors.secondary) {
                        TripStatusDialogAction(status, isWaitingActive, showPauseConfirmDialog, showResumeConfirmDialog).invoke()
                    }
                    MeterButton("FINISH", colors.danger) { DialogFlagReset(showFinishConfirmDialog, 20).invoke() }
                }
                TripStatus.PAUSED -> {
                    MeterButton("RESUME", colors.success) {
                        TripStatusDialogAction(status, isWaitingActive, showPauseConfirmDialog, showResumeConfirmDialog).invoke()
                    }
                    MeterButton("FINISH", colors.danger) { DialogFlagReset(showFinishConfirmDialog, 20).invoke() }
                }
                else -> {
                    // Start goes through LicenseExpiryAction, which holds both the expired-licence
                    // flag and the start-confirm flag.
                    MeterButton("START", colors.success) {
                        LicenseExpiryAction(licenseState, showExpiredAlert, showStartConfirmDialog, 0).invoke()
                    }
                    MeterButton("WAITING", colors.warning) {
                        InfoDialogAction(waitingAllowed, showWaitingConfirmDialog, 0).invoke()
                    }
                }
            }
        }
    }

    // The six dialogs follow one pattern. Each takes a flag, a dismiss kind, and title and text
    // pieces, then a confirm piece built on the trip callback and a dismiss piece built on the
    // same flag.
    TripDialog(showStartConfirmDialog, 2, { TextScreenContent(12, useZawgyi)() }, { TextScreenContent(13, useZawgyi)() },
        ButtonLambda(onStart, useZawgyi, showStartConfirmDialog, 0), ChargeButtonContent(useZawgyi, showStartConfirmDialog, 2))
    // The expired-licence dialog confirms into onShowLicense, and its text comes from
    // DeviceScreenContent, which is given licenseState.
    TripDialog(showExpiredAlert, 1, { TripControlComposables.tripBlockedTitle.invoke(currentComposer, 0) },
        { DeviceScreenContent(0, licenseState).invoke(currentComposer, 0) },
        ButtonLambda(onShowLicense, useZawgyi, showExpiredAlert, 5), ChargeButtonContent(useZawgyi, showExpiredAlert, 7))
    TripDialog(showPauseConfirmDialog, 4, { TextScreenContent(16, useZawgyi)() }, { TextScreenContent(17, useZawgyi)() },
        ButtonLambda(onPause, useZawgyi, showPauseConfirmDialog, 2), ChargeButtonContent(useZawgyi, showPauseConfirmDialog, 4))
    TripDialog(showResumeConfirmDialog, 5, { TextScreenContent(18, useZawgyi)() }, { TextScreenContent(19, useZawgyi)() },
        ButtonLambda(onResume, useZawgyi, showResumeConfirmDialog, 3), ChargeButtonContent(useZawgyi, showResumeConfirmDialog, 5))
    TripDialog(showFinishConfirmDialog, 3, { TextScreenContent(14, useZawgyi)() }, { TextScreenContent(15, useZawgyi)() },
        ButtonLambda(onStop, useZawgyi, showFinishConfirmDialog, 1), ChargeButtonContent(useZawgyi, showFinishConfirmDialog, 3))
    // The waiting dialog's title and text get isWaitingActive, so they can differ between starting
    // and stopping waiting.
    TripDialog(showWaitingConfirmDialog, 0,
        { ConfirmDialogContent(0, isWaitingActive, useZawgyi).invoke(currentComposer, 0) },
        { ConfirmDialogContent(1, isWaitingActive, useZawgyi).invoke(currentComposer, 0) },
        ButtonLambda(onToggleWaiting, useZawgyi, showWaitingConfirmDialog, 4), ChargeButtonContent(useZawgyi, showWaitingConfirmDialog, 6))
    // The sheet closes by clearing its own flag from the dismiss lambda.
    if (showExtraChargesSheet.value) {
        FareSheet(baseFare, onBaseFareChange, pricePerKm, onPricePerKmChange, waitingFeePerMinute, onWaitingFeeChange, selectedChargeIds,
            onToggleCharge) { showExtraChargesSheet.value = false }
    }
}

/**
 * One of the meter's confirm dialogs, shown while [flag] is set; its parts are the app's
 * dialog pieces, and dismissing it runs ResetDialogState with [dismissKind].
 */
@Composable
private fun TripDialog(
    flag: MutableState<Boolean>,
    dismissKind: Int,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    confirm: Function2<Any?, Any?, Any?>,
    dismiss: Function2<Any?, Any?, Any?>,
) {
    // With the flag off, nothing is composed, so the dialog leaves the screen on the next pass
    // after its flag clears.
    if (!flag.value) return
    // A back press or a tap outside the dialog runs ResetDialogState with this dialog's kind.
    AlertDialog(
        onDismissRequest = { ResetDialogState(flag, dismissKind).invoke() },
        confirmButton = { confirm.invoke(currentComposer, 0) },
        dismissButton = { dismiss.invoke(currentComposer, 0) },
        title = title,
        text = text,
        containerColor = ThemeColors.current().surface,
    )
}

/**
 * Known codes get a sentence. Any other code is shown as it is, so an unlisted code reads as raw
 * text.
 */
private fun alertText(alert: String): String = when (alert) {
    "PAUSED" -> "The car is moving while the trip is paused"
    "WAITING" -> "The car is moving during waiting time"
    "MOCK_LOCATION" -> "A mock location was detected"
    else -> alert
}

/**
 * weight(1f) makes the cells in one row share its width equally. A highlighted cell gets the
 * warning colour at a quarter opacity.
 */
@Composable
private fun RowScope.MeterCell(label: String, value: String, highlight: Boolean = false) {
    val colors = ThemeColors.current()
    Column(
        modifier = Modifier.weight(1f)
            .background(if (highlight) colors.warning.copy(alpha = 0.25f) else colors.surface, RoundedCornerShape(12.dp))
            .padding(12.dp),
    ) {
        Text(label, color = colors.textSecondary, fontSize = 13.sp)
        Text(value, color = colors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** A wide meter button; the colour tells the actions apart. */
@Composable
private fun RowScope.MeterButton(text: String, color: Color, onClick: () -> Unit) {
    // Buttons in one row share its width through weight(1f) and keep a fixed height of 56 dp.
    Button(
        onClick = onClick,
        modifier = Modifier.weight(1f).height(56.dp),
        colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = ThemeColors.current().onPrimary),
    ) {
        Text(text, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * Only RUNNING with waiting on is renamed; every other case shows the enum name.
 */
private fun statusLabel(status: TripStatus, waiting: Boolean): String = when {
    status == TripStatus.RUNNING && waiting -> "WAITING"
    else -> status.name
}

@Composable
private fun statusColor(status: TripStatus, waiting: Boolean): Color {
    val colors = ThemeColors.current()
    // Order matters here: the waiting case must come before plain RUNNING, or a waiting trip would
    // show the success colour.
    return when {
        status == TripStatus.RUNNING && waiting -> colors.warning
        status == TripStatus.RUNNING -> colors.success
        status == TripStatus.PAUSED -> colors.danger
        else -> colors.textSecondary
    }
}

/**
 * Hours are not wrapped: 3725 s gives 01:02:05, and 90000 s gives 25:00:00.
 */
internal fun clock(seconds: Long): String =
    String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
