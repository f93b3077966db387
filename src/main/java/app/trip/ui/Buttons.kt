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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.geo.ZawgyiConverter
import app.theme.ThemeColors
//import app.trip.SettingsChangeCallback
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
    val prefs = remember { context.getSharedPreferences("taxi_settings_prefs", Context.MODE_PRIVATE) }
    // The meter follows the font choice as it changes, through the app's language listener.
    val currentLanguage = remember { mutableStateOf(prefs.getString("pref_language", "UNICODE") ?: "UNICODE") }
    //LANG
    val useZawgyi = currentLanguage.value == "ZAWGYI"
    val colors = ThemeColors.current()

    Column(
        modifier = modifier.fillMaxSize().background(colors.background).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(statusLabel(status, isWaitingActive), color = statusColor(status, isWaitingActive), fontWeight = FontWeight.Bold, fontSize = 16.sp)
            Spacer(Modifier.weight(1f))
            Text(
                if (isSimulation) "SIM" else String.format(Locale.US, "GPS ±%.0f m", gpsAccuracy),
                color = colors.textSecondary,
                fontSize = 14.sp,
            )
        }
        // The fare is the figure the passenger pays, so it is the largest thing on the screen.
        Column(
            modifier = Modifier.fillMaxWidth().background(colors.surface, RoundedCornerShape(16.dp)).padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(String.format(Locale.US, "%,d", totalFare), color = colors.primary, fontSize = 56.sp, fontWeight = FontWeight.Bold)
            Text(ZawgyiConverter.convert("ကျပ်", useZawgyi), color = colors.textPrimary, fontSize = 20.sp)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            MeterCell("Distance", String.format(Locale.US, "%.2f km", distanceMeters / 1000.0))
            MeterCell("Speed", String.format(Locale.US, "%.0f km/h", speedKmh))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            MeterCell("Time", clock(durationSeconds))
            MeterCell(
                "Waiting",
                clock(waitingSeconds) + if (waitingFare > 0) String.format(Locale.US, "  +%,d", waitingFare) else "",
                highlight = isWaitingActive,
            )
        }
        Spacer(Modifier.weight(1f))
    }
}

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
    Button(
        onClick = onClick,
        modifier = Modifier.weight(1f).height(56.dp),
        colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = ThemeColors.current().onPrimary),
    ) {
        Text(text, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}

private fun statusLabel(status: TripStatus, waiting: Boolean): String = when {
    status == TripStatus.RUNNING && waiting -> "WAITING"
    else -> status.name
}

@Composable
private fun statusColor(status: TripStatus, waiting: Boolean): Color {
    val colors = ThemeColors.current()
    return when {
        status == TripStatus.RUNNING && waiting -> colors.warning
        status == TripStatus.RUNNING -> colors.success
        status == TripStatus.PAUSED -> colors.danger
        else -> colors.textSecondary
    }
}

private fun clock(seconds: Long): String =
    String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
