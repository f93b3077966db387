/*
 * Draws a settings card as a Compose column: a header with an info button, an optional
 * developer-mode switch, a GPS fix status line with a badge, three persisted alert switches, and a
 * box with two quick-test buttons. Every input arrives through the constructor. Plain Booleans and
 * the Float are read as given, while the MutableState fields are read during composition, so
 * writing to them recomposes the card. The alert switches write their state and then save it to
 * SharedPreferences. The developer switch and the test buttons only report to caller callbacks,
 * and the test buttons pass 0 or 1 to onQuickTest.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.SettingsRowKit
import controls.TextAction
import controls.icChimeIcon
import drawables.icWaitingIcon
import icons.icAlertIcon
import icons.icDeveloperIcon
import icons.icSatelliteIcon
import app.actions.InfoButtonAction
import app.geo.ZawgyiConverter
import theme.ThemeColors

/**
 * Card content for the driving and alert settings: developer mode, GPS status,
 * alert toggles and quick test buttons.
 */
class AlertSettingsCard(
    val developerMode           : Boolean,
    val onDeveloperModeChange   : (Boolean) -> Unit,
    val zawgyi         : Boolean,
    val infoDialogData              : MutableState<Boolean>,
    val developerModeState      : MutableState<Boolean>,
    val hasGoodFix                : Boolean,
    val gpsAccuracy             : Float,
    val audioChimeState         : MutableState<Boolean>,
    val prefs                   : SharedPreferences,
    val pauseAlert          : MutableState<Boolean>,
    val waitingAlert             : MutableState<Boolean>,
    val onQuickTest             : (Int) -> Unit,
    val context                 : Context
) {

    /**
     * Because this is an operator invoke, a caller draws the card by calling the instance as
     * card(scope) from inside its own Column. Each composition re-reads ThemeColors.current() and
     * every MutableState value used below, so colours and switch positions follow the latest theme
     * and state when the card recomposes.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The caller's ColumnScope becomes the receiver here. The Column just below then supplies
        // its own scope, and that inner Column is what lays out every child of the card.
        with(scope) {
            // spacedBy(8.dp) puts an 8dp gap between each pair of direct children, and dividers
            // and spacers count as children too. For example, the HorizontalDivider between two
            // switch rows gets 8dp above it and 8dp below it.
            Column(Modifier.padding(12.dp),
                verticalArrangement   = Arrangement.spacedBy(8.dp)
            ) {

                // ── Header ────────────────────────────────────────────────────
                Row(Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically) {
                    // The icon and title share their own Row so that SpaceBetween in the outer Row
                    // pushes only the info button to the far end. The 18dp icon and the title are
                    // kept 6dp apart.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            icAlertIcon     (),
                            contentDescription = null,
                            modifier           = Modifier.size(18.dp),
                            tint               = ThemeColors.current().accent
                        )
                        Spacer(Modifier.width(6.dp))
                        // Every visible label goes through ZawgyiConverter.convert with
                        // zawgyi as the second argument. New labels should use the same call
                        // so all text passes through the same conversion.
                        Text(
                            text = ZawgyiConverter.convert("\u1019\u1031\u102c\u1004\u103a\u1038\u1014\u103e\u1004\u103a\u1019\u103e\u102f\u1014\u103e\u1004\u1037\u103a \u101e\u1010\u102d\u1015\u1031\u1038\u1001\u103b\u1000\u103a \u1005\u1014\u1005\u103a", zawgyi),
                            fontSize   = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // Remembered per flag value; fills the info dialog held in infoDialogData
                    val onToggle = remember(zawgyi) { InfoButtonAction(zawgyi, infoDialogData, 2) }
                    // A click runs the remembered InfoButtonAction. Because remember is keyed on
                    // zawgyi, changing that flag builds a fresh action, so the button does not
                    // keep one tied to the old flag value.
                    IconButton(
                        onClick  = onToggle,
                        modifier = Modifier.size(24.dp)
                    ) {
                        // The button's content is SettingsIcons.alertInfoIcon, called directly
                        // with the current composer instead of through an ordinary composable
                        // call.
                        SettingsIcons.alertInfoIcon.invoke(currentComposer, 0)
                    }
                }

                // ── Developer Mode ────────────────────────────────────────────
                if (developerModeState.value) {
                    // developerModeState only decides whether this row exists. Reading its value
                    // here subscribes the composition, so setting it shows or hides the row. The
                    // switch shows developerMode, which is a plain value, and flipping it only
                    // calls onDeveloperModeChange. The switch therefore moves only after the
                    // caller supplies a new developerMode.
                    SettingsRowKit.toggleRow(
                        icon       = icDeveloperIcon(),
                        title      = ZawgyiConverter.convert("\u1005\u1019\u103a\u1038\u101e\u1015\u103a\u1019\u1031\u102c\u1004\u103a\u1038\u1014\u103e\u1004\u103a\u1019\u103e\u102f (Developer Mode)", zawgyi),
                        subtitle   = ZawgyiConverter.convert("\u1021\u102d\u1019\u103a\u1010\u103d\u1004\u103a\u1038 \u1005\u1019\u103a\u1038\u101e\u1015\u103a\u1019\u1031\u102c\u1004\u103a\u1038\u1014\u103e\u1004\u103a\u101b\u1014\u103a", zawgyi),
                        checked    = developerMode,
                        onChange   = onDeveloperModeChange,
                        accent     = ThemeColors.current().accent
                    )
                    // This divider sits inside the if block, so hiding the developer row also
                    // removes its separator. No stray line is left above the GPS section.
                    HorizontalDivider(color = ThemeColors.current().border)
                }

                // ── Range Display ─────────────────────────────────────────────
                Row(Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the icon and text block all the width the badge does not
                    // use. The badge keeps its natural size at the right edge, and long text wraps
                    // instead of pushing the badge out of the row.
                    Row(Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically) {
                        // hasGoodFix picks the colour: success when the fix is good and muted
                        // otherwise. This value tints the satellite icon. The status text and the
                        // badge below repeat the same test inline, so all of them change colour
                        // together.
                        val rangeColor = if (hasGoodFix) ThemeColors.current().success
                        else             ThemeColors.current().muted

                        Icon(
                            icSatelliteIcon(),
                            contentDescription = null,
                            modifier           = Modifier.size(18.dp),
                            tint               = rangeColor
                        )
                        Spacer(Modifier.width(8.dp))
                        // The bold title and the smaller status line stack in this Column beside
                        // the icon.
                        Column {
                            Text(
                                text       = ZawgyiConverter.convert("\u1002\u103c\u102d\u102f\u101f\u103a\u1010\u102f \u1010\u100a\u103a\u1014\u1031\u101b\u102c \u1021\u1001\u103c\u1031\u1021\u1014\u1031", zawgyi),
                                fontSize   = 13.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            // The accuracy suffix appears only when hasGoodFix is true. toInt()
                            // truncates toward zero, so 7.9f shows as "(±7m)" and 0.4f as "(±0m)".
                            // A NaN accuracy converts to 0 in Kotlin, so it also shows as "(±0m)".
                            // The suffix is joined after the converted text, so it does not go
                            // through ZawgyiConverter.
                            Text(
                                text     = if (hasGoodFix)
                                    ZawgyiConverter.convert("\u1002\u103c\u102d\u102f\u101f\u103a\u1010\u102f \u1010\u100a\u103a\u1014\u1031\u101b\u102c \u1010\u102d\u1000\u103b\u101e\u100a\u103a", zawgyi) + " (±${gpsAccuracy.toInt()}m)"
                                else
                                    ZawgyiConverter.convert("\u1002\u103c\u102d\u102f\u101f\u103a\u1010\u102f \u1010\u100a\u103a\u1014\u1031\u101b\u102c \u1021\u102c\u1038\u1014\u100a\u103a\u1038\u101e\u100a\u103a", zawgyi),
                                color    = if (hasGoodFix) ThemeColors.current().success else ThemeColors.current().muted,
                                fontSize = 10.sp
                            )
                        }
                    }

                    // ── Connection Status ─────────────────────────────────────
                    val badgeColor = if (hasGoodFix) ThemeColors.current().success else ThemeColors.current().muted
                    // The modifier order matters here. clip comes first so the 15%-alpha fill gets
                    // the rounded 6dp corners, and border then draws on the same shape. Padding
                    // comes last, so it sits inside the border and the fill. If padding came
                    // before background, the fill would shrink to the text area only.
                    Box(
                        Modifier
                            .clip(RoundedCornerShape(6.dp))
                            .background(badgeColor.copy(alpha = 0.15f))
                            .border(1.dp, if (hasGoodFix) ThemeColors.current().success else ThemeColors.current().muted, RoundedCornerShape(6.dp))
                            .padding(horizontal = 8.dp, vertical = 3.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The badge text uses the same hasGoodFix test. It shows the first string
                        // for a good fix and the second otherwise, and the chosen string goes
                        // through the converter with the zawgyi flag.
                        Text(
                            text       = ZawgyiConverter.convert(if (hasGoodFix) "\u1000\u1031\u102c\u1004\u103a\u1038\u1019\u103d\u1014\u103a" else "\u1021\u102c\u1038\u1014\u100a\u103a\u1038", zawgyi),
                            color      = if (hasGoodFix) ThemeColors.current().success else ThemeColors.current().muted,
                            fontSize   = 11.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }

                // The audio chime row below sets audioChimeState first, then persists the value
                // under "pref_audio_chimes". apply() updates the in-memory preferences at once
                // and writes to disk in the background. The UI therefore never waits on the write.
                HorizontalDivider(color = ThemeColors.current().border)

                // ── Audio Chime ───────────────────────────────────────────────
                SettingsRowKit.toggleRow(
                    icon        = icChimeIcon(),
                    title       = ZawgyiConverter.convert("\u1005\u1001\u101b\u1004\u103a\u1015\u102d\u1010\u103a\u1011\u102c\u1038\u1005\u1009\u103a \u1021\u101e\u1036\u1016\u103c\u1004\u1037\u103a \u1021\u101e\u102d\u1015\u1031\u1038\u1005\u1014\u1005\u103a (Audio Chime)", zawgyi),
                    subtitle    = ZawgyiConverter.convert("\u1041 \u1000\u102e\u101c\u102d\u102f\u1019\u102e\u1010\u102c \u1015\u103c\u100a\u1037\u103a\u1010\u102d\u102f\u1004\u103a\u1038\u1014\u103e\u1004\u1037\u103a \u1005\u1031\u102c\u1004\u1037\u103a\u1006\u102d\u102f\u1004\u103a\u1038\u1001 \u1005\u1010\u1004\u103a\u1001\u103b\u102d\u1014\u103a\u1010\u103d\u1004\u103a \u1005\u1001\u101b\u1004\u103a\u1015\u102d\u1010\u103a\u1011\u102c\u1038\u101e\u1031\u102c\u103a\u101c\u100a\u103a\u1038 \u1021\u101e\u1036\u1019\u103c\u100a\u103a\u1015\u1031\u1038\u1019\u100a\u103a", zawgyi),
                    checked     = audioChimeState.value,
                    onChange    = { v ->
                        audioChimeState.value = v
                        prefs.edit().putBoolean("pref_audio_chimes", v).apply()
                    },
                    accent      = ThemeColors.current().success
                )

                // The pause movement row below reads and writes pauseAlert and persists it
                // under "pref_alert_pause_movement". The same state-then-apply() order is used as
                // in the chime row.
                HorizontalDivider(color = ThemeColors.current().border)

                // ── Pause Movement Alert ──────────────────────────────────────
                SettingsRowKit.toggleRow(
                    icon        = icAlertIcon(),
                    title       = ZawgyiConverter.convert("\u1001\u1031\u1010\u1039\u1010\u101b\u1015\u103a\u1014\u102c\u1038\u1005\u1009\u103a \u101b\u103d\u1031\u1037\u101c\u103b\u102c\u1038\u1019\u103e\u102f \u101e\u1010\u102d\u1015\u1031\u1038\u1001\u103b\u1000\u103a", zawgyi),
                    subtitle    = ZawgyiConverter.convert("\u1001\u101b\u102e\u1038\u1005\u1009\u103a\u101b\u1015\u103a\u1014\u102c\u1038\u1011\u102c\u1038\u1005\u1009\u103a \u101a\u102c\u1009\u103a\u101b\u103d\u1031\u1037\u1015\u102b\u1000 \u1021\u101e\u102d\u1015\u1031\u1038 alert \u1015\u103c\u101b\u1014\u103a", zawgyi),
                    checked     = pauseAlert.value,
                    onChange    = { v ->
                        pauseAlert.value = v
                        prefs.edit().putBoolean("pref_alert_pause_movement", v).apply()
                    },
                    accent      = ThemeColors.current().warning
                )

                // The waiting movement row below reads and writes waitingAlert and persists it
                // under "pref_alert_waiting_movement". Each toggle owns exactly one preference
                // key, so renaming a key leaves values stored under the old name unread.
                HorizontalDivider(color = ThemeColors.current().border)

                // ── Waiting Movement Alert ────────────────────────────────────
                SettingsRowKit.toggleRow(
                    icon        = icWaitingIcon(),
                    title       = ZawgyiConverter.convert("\u1005\u1031\u102c\u1004\u1037\u103a\u1006\u102d\u102f\u1004\u103a\u1038\u1001\u103b\u102d\u1014\u103a \u101b\u103d\u1031\u1037\u101c\u103b\u102c\u1038\u1019\u103e\u102f \u101e\u1010\u102d\u1015\u1031\u1038\u1001\u103b\u1000\u103a", zawgyi),
                    subtitle    = ZawgyiConverter.convert("\u1005\u1031\u102c\u1004\u1037\u103a\u1006\u102d\u102f\u1004\u103a\u1038\u1001\u103b\u102d\u1014\u103a\u1021\u1010\u103d\u1004\u103a\u1038 \u101a\u102c\u1009\u103a\u101b\u103d\u1031\u1037\u1015\u102b\u1000 \u1021\u101e\u102d\u1015\u1031\u1038 alert \u1015\u103c\u101b\u1014\u103a", zawgyi),
                    checked     = waitingAlert.value,
                    onChange    = { v ->
                        waitingAlert.value = v
                        prefs.edit().putBoolean("pref_alert_waiting_movement", v).apply()
                    },
                    accent      = ThemeColors.current().accent
                )

                // This spacer stacks with the parent's spacedBy gaps. The waiting switch row and
                // the quick-test box end up 8 + 8 + 8 = 24dp apart, not 8dp.
                Spacer(Modifier.height(8.dp))

                // ── Quick Test ────────────────────────────────────────────────
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(ThemeColors.current().surface)
                        .border(1.dp, ThemeColors.current().border, RoundedCornerShape(10.dp))
                        .padding(10.dp)
                ) {
                    // This inner Column has no spacedBy, so the explicit Spacers below are the
                    // only vertical gaps inside the bordered box. The heading uses the accent
                    // colour.
                    Text(
                        text       = ZawgyiConverter.convert("\u101e\u1010\u102d\u1015\u1031\u1038\u1001\u103b\u1000\u103a \u1005\u1014\u1005\u103a \u1005\u1019\u103a\u1038\u101e\u1015\u103a\u101b\u1014\u103a (Quick Test):", zawgyi),
                        color      = ThemeColors.current().accent,
                        fontSize   = 11.5.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // There is a 4dp gap between the heading and its description.
                    Spacer(Modifier.height(4.dp))
                    // The description uses secondaryText and a smaller 10.5sp size, so it reads as
                    // help text under the bold accent heading.
                    Text(
                        text       = ZawgyiConverter.convert("\u1021\u1031\u102c\u1000\u103a\u1015\u102b\u1001\u101c\u102f\u1010\u103a\u1019\u103b\u102c\u1038\u1000\u102d\u102f \u1014\u103e\u102d\u1015\u103a\u104d \u101e\u1010\u102d\u1015\u1031\u1038\u101e\u1036\u104a \u1010\u102f\u1014\u103a\u1001\u102b\u1019\u103e\u102f\u1014\u103e\u1004\u1037\u103a \u1021\u101e\u102d\u1015\u1031\u1038\u1001\u103b\u1000\u103a Banner \u1000\u102d\u102f \u1001\u103b\u1000\u103a\u1001\u103b\u1004\u103a\u1038\u1005\u1019\u103a\u1038\u101e\u1015\u103a\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u101e\u100a\u103a", zawgyi),
                        color      = ThemeColors.current().secondaryText,
                        fontSize   = 10.5.sp
                    )

                    // There is a wider 8dp gap before the button row, which sets the buttons apart
                    // from the text above.
                    Spacer(Modifier.height(8.dp))

                    // ── Quick Test buttons ────────────────────────────────────
                    Row(Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Both buttons carry weight(1f) in a Row with 8dp spacing, so each gets
                        // half of the width left after the gap. In a 300dp row, each button is
                        // (300 − 8) / 2 = 146dp wide. This first button sends 0 to onQuickTest and
                        // shows the same alert icon as the pause switch row. The callback decides
                        // what the 0 triggers.
                        TextAction(
                            text     = ZawgyiConverter.convert("\u1001\u1031\u1010\u1039\u1010\u101b\u1015\u103a\u1014\u102c\u1038 \u101e\u1010\u102d\u1015\u1031\u1038\u1001\u103b\u1000\u103a", zawgyi),
                            onClick  = { onQuickTest(0) },
                            modifier = Modifier.weight(1f),
                            icon     = icAlertIcon(),
                            color    = Color(0xFFE0E0E0),
                            height   = 36.dp,
                            fontSize = 11.sp
                        )
                        // This second button sends 1 to onQuickTest and uses the waiting icon,
                        // which matches the waiting switch row. Both buttons pass the same fixed
                        // ARGB Color literal instead of a ThemeColors value, so their colour does
                        // not change with the theme, unlike the rest of the card.
                        TextAction(
                            text     = ZawgyiConverter.convert("\u1005\u1031\u102c\u1004\u1037\u103a\u1006\u102d\u102f\u1004\u103a\u1038\u1001\u103b\u102d\u1014\u103a \u101e\u1010\u102d\u1015\u1031\u1038\u1001\u103b\u1000\u103a", zawgyi),
                            onClick  = { onQuickTest(1) },
                            modifier = Modifier.weight(1f),
                            icon     = icWaitingIcon(),
                            color    = Color(0xFFE0E0E0),
                            height   = 36.dp,
                            fontSize = 11.sp
                        )
                    }
                }
            }
        }
    }
}
