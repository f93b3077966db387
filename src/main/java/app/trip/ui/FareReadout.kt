/*
 * Shows a meter's readings in one row: elapsed time, fare, speed and distance. All four share one
 * colour, which marks whether the meter is running.
 */
@file:JvmName("ButtonsKt")
@file:JvmMultifileClass

package app.trip.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.dialog.MeterFareUiState
import app.theme.ThemeColors

/** The compact fare readout of MeterFareUiState (StateContent is its restart lambda): time, fare, speed, distance. */
@Composable
fun FareReadout(state: MeterFareUiState, modifier: Modifier = Modifier) {
    val color = if (state.isRunning) ThemeColors.current().primary else ThemeColors.current().textPrimary
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(state.elapsedFormatted, color = color, fontSize = 14.sp)
        // %,d groups digits with the device locale's separator, so a fare of 12500 reads 12,500
        // under an English locale; totalFare must be an integral number for this format.
        Text(String.format("%,d", state.totalFare), color = color, fontSize = 14.sp)
        Text("${state.speedKmh} km/h", color = color, fontSize = 14.sp)
        Text("${state.distanceKmText} km", color = color, fontSize = 14.sp)
    }
}
