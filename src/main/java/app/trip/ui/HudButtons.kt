@file:JvmName("ButtonsKt")
@file:JvmMultifileClass

package app.trip.ui

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.dialog.PureBlackHudWarning
import app.dialog.TripSummarySheetLambda
import app.geo.ThermalMonitor
import app.trip.DialogFlagReset
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.domain.meter.ExtraChargeManager
import kotlinx.coroutines.CoroutineScope

/**
 * The meter shown as the pure black HUD (R0.a.i through its restart lambda): the same figures and
 * the meter's own button actions, so a tap on the HUD opens the same confirm dialogs. Exit clears
 * isHudModeActive (DialogFlagReset 16).
 */
@Composable
internal fun MeterHud(
    status: TripStatus,
    totalFare: Long,
    distanceMeters: Double,
    speedKmh: Double,
    durationSeconds: Long,
    pauseSeconds: Long,
    waitingSeconds: Long,
    isWaitingActive: Boolean,
    waitingFare: Long,
    selectedChargeIds: Set<String>,
    isHudModeActive: MutableState<Boolean>,
    onStart: () -> Any?,
    onPauseOrResume: () -> Any?,
    onStop: () -> Any?,
    onToggleWaiting: () -> Any?,
    onCharges: () -> Any?,
) {
    val context = LocalContext.current
    val selected = remember(selectedChargeIds) { ExtraChargeManager.getExtraCharges(context).filter { it.id in selectedChargeIds } }
    TripSummarySheetLambda(
        status, totalFare, distanceMeters, speedKmh, clock(durationSeconds), clock(pauseSeconds), clock(waitingSeconds),
        isWaitingActive, waitingFare, selected.sumOf { it.amount }, selected.size, DialogFlagReset(isHudModeActive, 16),
        onStart, onPauseOrResume, onPauseOrResume, onStop, onToggleWaiting, onCharges, Modifier, 0, 0, 0,
    ).invoke(currentComposer, 0)
}

/**
 * The thermal watchdog: with pref_thermal_watchdog on, a thermal status of 2 (moderate) or more
 * gives PureBlackHudWarning's long toast once and switches the meter to the HUD with it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ThermalHudSwitch(prefs: SharedPreferences, useZawgyi: Boolean, isHudModeActive: MutableState<Boolean>) {
    val context = LocalContext.current
    val thermalStatus = ThermalMonitor.thermalStatus.collectAsState()
    val thermalWarned = remember { mutableStateOf(false) }
    LaunchedEffect(
        thermalStatus.value,
        block = PureBlackHudWarning(prefs.getBoolean("pref_thermal_watchdog", false), context, thermalStatus, thermalWarned, useZawgyi, null)
            as suspend CoroutineScope.() -> Unit,
    )
    LaunchedEffect(thermalWarned.value) { if (thermalWarned.value) DialogFlagReset(isHudModeActive, 23).invoke() }
}
