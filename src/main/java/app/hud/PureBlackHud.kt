/*
 * Draws a full-screen black trip display from values computed elsewhere. The top line holds the
 * status and EXIT, and the fare is shown in large digits. Three rows of labelled figures follow,
 * then a bottom row of buttons chosen by the trip status. The composable keeps no state of its own
 * and only reports taps through its callbacks. HudFigure and HudButton are RowScope extensions, so
 * each takes an equal weighted share of its row.
 */
@file:JvmName("HudUtilsKt")
@file:JvmMultifileClass

package app.hud

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import com.quanetro.app.core.model.TripStatus
import java.util.Locale

/**
 * The pure black HUD (R0.a.i): the trip's figures in large type on black, so an OLED screen lights
 * few pixels and the phone runs cooler, with the meter's own trip buttons. [onReset] is the
 * waiting toggle; every button hands on to the action the meter's button runs.
 */
@Composable
fun PureBlackHud(
    status: TripStatus,
    fare: Long,
    distance: Double,
    speed: Double,
    elapsedFormatted: String,
    pauseFormatted: String,
    waitingFormatted: String,
    isWaiting: Boolean,
    waitingFee: Long,
    extraCharges: Long,
    chargeCount: Int,
    onExitHud: () -> Unit,
    onStart: () -> Unit,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onStop: () -> Unit,
    onReset: () -> Unit,
    onCharges: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = ThemeColors.current()
    Column(
        modifier = modifier.fillMaxSize().background(Color.Black).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // While running with isWaiting set, the label reads "WAITING"; otherwise it is the
            // enum name, e.g. "PAUSED".
            Text(if (status == TripStatus.RUNNING && isWaiting) "WAITING" else status.name, color = colors.textSecondary, fontSize = 16.sp)
            Spacer(Modifier.weight(1f))
            HudButton("EXIT", Color.Gray, onExitHud)
        }
        // This spacer and the one above the buttons both have weight 1, so they split the leftover
        // height equally. The fare and figures sit in the middle, and the buttons are pushed to
        // the bottom.
        Spacer(Modifier.weight(1f))
        // Locale.US gives comma grouping and Latin digits on any device, e.g. 12500 becomes
        // "12,500".
        Text(
            String.format(Locale.US, "%,d", fare),
            color = colors.success, fontSize = 88.sp, fontWeight = FontWeight.Bold,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        // distance is divided by 1000 for the km label, e.g. 2345.0 becomes "2.35 km". Speed is
        // rounded to a whole number, e.g. 37.6 becomes "38 km/h".
        Row { HudFigure("Distance", String.format(Locale.US, "%.2f km", distance / 1000.0)); HudFigure("Speed", String.format(Locale.US, "%.0f km/h", speed)) }
        Row { HudFigure("Time", elapsedFormatted); HudFigure("Paused", pauseFormatted) }
        Row {
            // The fee is appended only when positive, e.g. 1500 adds "  +1,500" after
            // waitingFormatted. The value turns the warning colour while waiting.
            HudFigure("Waiting", waitingFormatted + if (waitingFee > 0) String.format(Locale.US, "  +%,d", waitingFee) else "", if (isWaiting) colors.warning else Color.White)
            // Shows "-" when chargeCount is 0 or less; otherwise the total and the count, e.g.
            // 3000 and 2 give "3,000 (2)".
            HudFigure("Extras", if (chargeCount > 0) String.format(Locale.US, "%,d (%d)", extraCharges, chargeCount) else "-")
        }
        Spacer(Modifier.weight(1f))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // else covers every status other than RUNNING and PAUSED, and offers only START.
            when (status) {
                TripStatus.RUNNING -> {
                    // The same onReset callback both starts and ends waiting; only the label
                    // changes with isWaiting.
                    HudButton(if (isWaiting) "STOP WAITING" else "WAITING", colors.warning, onReset)
                    HudButton("PAUSE", colors.secondary, onPause)
                    HudButton("FINISH", colors.danger, onStop)
                }
                TripStatus.PAUSED -> {
                    HudButton("RESUME", colors.success, onResume)
                    HudButton("FINISH", colors.danger, onStop)
                }
                else -> HudButton("START", colors.success, onStart)
            }
            // CHARGES sits outside the when, so it appears in every status. The row holds 4, 3 or
            // 2 equal-width buttons for RUNNING, PAUSED and the rest.
            HudButton("CHARGES", colors.info, onCharges)
        }
    }
}

@Composable
private fun RowScope.HudFigure(label: String, value: String, color: Color = Color.White) {
    // Weight 1 gives each of a row's two figures half its width.
    Column(Modifier.weight(1f)) {
        Text(label, color = Color.Gray, fontSize = 14.sp)
        Text(value, color = color, fontSize = 30.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** An outlined button: on black only its frame and label light up. */
@Composable
private fun RowScope.HudButton(text: String, color: Color, onClick: () -> Unit) {
    // The fixed 56 dp height keeps every button in a row the same height, whether its label takes
    // one line or two.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.weight(1f).height(56.dp),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = color),
        border = androidx.compose.foundation.BorderStroke(2.dp, color),
        // A quarter of a phone's width leaves the default 24 dp sides too little room for a label;
        // a two-word label takes a line a word.
        contentPadding = PaddingValues(4.dp),
    ) {
        // At most two lines, centred, so a label that wraps stays balanced inside the narrow
        // button.
        Text(text, fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 2, textAlign = TextAlign.Center)
    }
}
