/*
 * Draws the body of a battery and heat settings card, and writes each switch to SharedPreferences
 * as soon as it changes. A header row and a battery-exemption row come first. The exemption row
 * reads ignoresBatteryOptimizations to choose its colours and status line, and shows either a
 * button that opens the system exemption prompt or a small badge. Six SettingsToggleRow entries
 * follow, separated by dividers; each shows one caller-owned MutableState and, on change, sets
 * that state and then stores the same Boolean under its own preference key with apply(). This code
 * never reads the preferences, so the starting value of every switch comes from the states the
 * caller passes in.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BatterySaver
import androidx.compose.material.icons.filled.DataUsage
import androidx.compose.runtime.currentComposer
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Thermostat
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.geo.ZawgyiConverter
import app.actions.InfoButtonAction
import app.trip.ui.ThemeColors
import app.ui.SmallActionButton

/**
 * Content of the battery / heat management card: battery optimization status
 * followed by a list of power related toggles that are persisted to [preferences].
 */
@Composable
fun ColumnScope.PowerSettingsCardContent(
    zawgyi: Boolean,
    infoDialogText: MutableState<Boolean>,
    ignoresBatteryOptimizations: MutableState<Boolean>,
    context: Context,
    dynamicGps: MutableState<Boolean>,
    preferences: SharedPreferences,
    thermalWatchdog: MutableState<Boolean>,
    autoDimScreen: MutableState<Boolean>,
    pureBlackHudShortcut: MutableState<Boolean>,
    dynamicMapFps: MutableState<Boolean>,
    blockBackgroundData: MutableState<Boolean>,
) {
    // zawgyi is used here only as the enabled argument of ZawgyiConverter.convert. It never
    // disables a toggle or a button, so every control on this card stays active whatever its value
    // is.
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The header row puts the icon and title at the start and the info button at the end;
        // SpaceBetween pushes them apart across the full card width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This inner row keeps the thermostat icon and the title together as one group, so
            // SpaceBetween in the outer row treats them as a single child.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.Thermostat,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = ThemeColors.current().primary,
                )
                // The 6 dp gap sits between the 18 dp icon and the bold 14 sp title.
                Spacer(modifier = Modifier.width(6.dp))
                // As with every label on this card, the literal goes through
                // ZawgyiConverter.convert, and the zawgyi flag is passed on as its enabled
                // argument.
                Text(
                    text = ZawgyiConverter.convert(
                        "\u1042\u1044\u1014\u102c\u101b\u102e \u1018\u1000\u103a\u1011\u101b\u102e\u1014\u103e\u1004\u1037\u103a \u1005\u1000\u103a\u1021\u1015\u1030\u1001\u103b\u102d\u1014\u103a \u1011\u102d\u1014\u103a\u1038\u100a\u103e\u102d\u1001\u103c\u1004\u103a\u1038",
                        enabled = zawgyi,
                    ),
                    color = ThemeColors.current().primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // This button explains the card, and the one beside the battery label the exemption;
            // infoDialogText holds the info dialog's text, which the dialog clears on closing.
            IconButton(
                onClick = InfoButtonAction(zawgyi, infoDialogText, 3),
                modifier = Modifier.size(24.dp),
            ) {
                // The icon content is a composable lambda that is called directly, with
                // currentComposer and 0 as its two arguments, instead of being called by name
                // inside the IconButton content.
                SettingsIcons.powerInfoIcon.invoke(currentComposer, 0)
            }
        }

        // The exemption row gets 4 dp of extra vertical padding. Its right-hand side is either the
        // request button or the badge, chosen at the if below.
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this group whatever width the button or badge leaves over. The 90
            // dp button therefore keeps its size, and long labels wrap inside this group instead.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The tint follows the exemption state: primary when ignoresBatteryOptimizations
                // is true, and warning when it is false. The status text below uses the same rule,
                // so the icon and text always share a colour.
                Icon(
                    imageVector = Icons.Filled.BatterySaver,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = if (ignoresBatteryOptimizations.value) ThemeColors.current().primary else ThemeColors.current().warning,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // This column stacks the title row, which holds the title and its info button,
                // above a 10 sp status line.
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The title can shrink and wrap, so the info button beside it keeps its size.
                        Text(
                            modifier = Modifier.weight(1f, fill = false),
                            text = ZawgyiConverter.convert(
                                "\u1014\u1031\u102c\u1000\u103a\u1000\u103d\u101a\u103a \u1019\u102e\u1010\u102c\u1021\u101c\u102f\u1015\u103a\u101c\u102f\u1015\u103a\u1001\u103c\u1004\u103a\u1038 (\u1018\u1000\u103a\u1011\u101b\u102e)",
                                enabled = zawgyi,
                            ),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // A 4 dp gap separates the title from its 20 dp info button.
                        Spacer(modifier = Modifier.width(4.dp))
                        // This uses the same action builder and the same infoDialogText state as
                        // the header button, but passes 4 instead of 3 as the last argument. That
                        // value is the only difference between the two buttons.
                        IconButton(
                            onClick = InfoButtonAction(zawgyi, infoDialogText, 4),
                            modifier = Modifier.size(20.dp),
                        ) {
                            // This is the same direct-invocation pattern as the header icon, here
                            // with batteryInfoIcon.
                            SettingsIcons.batteryInfoIcon.invoke(currentComposer, 0)
                        }
                    }
                    // One of two literals is chosen from ignoresBatteryOptimizations.value, so a
                    // recomposition that follows a change to that state swaps both the text and
                    // its colour.
                    Text(
                        text = ZawgyiConverter.convert(
                            if (ignoresBatteryOptimizations.value)
                                "\u1000\u1014\u1037\u103a\u101e\u1010\u103a\u1001\u103b\u1000\u103a\u1019\u101b\u103e\u102d (\u1005\u1001\u101b\u1004\u103a\u1015\u102d\u1010\u103a\u1011\u102c\u1038\u101e\u1031\u102c\u103a\u101c\u100a\u103a\u1038 \u1019\u102e\u1010\u102c\u1015\u102f\u1036\u1019\u103e\u1014\u103a\u101c\u100a\u103a\u1015\u1010\u103a\u1019\u100a\u103a)"
                            else
                                "\u1000\u1014\u1037\u103a\u101e\u1010\u103a\u1011\u102c\u1038\u101e\u100a\u103a (\u1005\u1001\u101b\u1004\u103a\u1015\u102d\u1010\u103a\u1001\u103b\u102d\u1014\u103a \u1019\u102e\u1010\u102c\u101b\u1015\u103a\u1010\u1014\u1037\u103a\u101e\u103d\u102c\u1038\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u101e\u100a\u103a)",
                            enabled = zawgyi,
                        ),
                        color = if (ignoresBatteryOptimizations.value) ThemeColors.current().primary else ThemeColors.current().warning,
                        fontSize = 10.sp,
                    )
                }
            }

            // When the app is not exempt, the request button is shown. When it is exempt, a
            // passive badge takes its place, so the button can never be pressed once the state
            // reads true.
            if (!ignoresBatteryOptimizations.value) {
                // The arguments are positional: the converted label, the click handler, then a
                // modifier fixing the width at 90 dp. The container colour, content colour, corner
                // radius 32 and 11 sp font are named arguments.
                SmallActionButton(
                    ZawgyiConverter.convert("\u1001\u103d\u1004\u1037\u103a\u1015\u103c\u102f\u1019\u100a\u103a", enabled = zawgyi),
                    {
                        // The intent carries a data URI of the form "package:" followed by this
                        // app's package name. This tells the system settings screen which app the
                        // exemption request is for.
                        val intent = Intent(
                            Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                            Uri.parse("package:" + context.packageName),
                        )
                        // Each tap starts the system activity again. Nothing here waits for its
                        // result or writes ignoresBatteryOptimizations, so the row switches to the
                        // badge only after the caller updates that state.
                        context.startActivity(intent)
                    },
                    Modifier.width(90.dp),
                    containerColor = Color(0xFF3A4252),
                    contentColor = Color.White,
                    cornerRadius = 32,
                    fontSize = 11.sp,
                )
            } else {
                // The badge is a box clipped to a 6 dp rounded shape and filled with the primary
                // colour at 20% alpha. The background is drawn after clip, so the fill is rounded
                // too, and padding applied last only insets the text.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .background(ThemeColors.current().primary.copy(alpha = 0.2f))
                        .padding(horizontal = 6.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The badge text uses full-strength primary on top of its 20% primary
                    // background, in bold 10 sp.
                    Text(
                        text = ZawgyiConverter.convert("\u1015\u102f\u1036\u1019\u103e\u1014\u103a", enabled = zawgyi),
                        color = ThemeColors.current().primary,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }

        // This divider separates the status area from the list of switches. Each toggle after it
        // is preceded by its own divider, so no divider appears after the last row.
        HorizontalDivider(color = ThemeColors.current().divider)
        // Every SettingsToggleRow here takes positional arguments in the same order: icon,
        // two converted labels, current value, change handler and accent colour. Reordering them
        // would silently swap meaning.
        SettingsToggleRow(
            Icons.Filled.BatterySaver,
            ZawgyiConverter.convert(
                "\u1000\u102c\u1038\u101b\u1015\u103a\u1014\u102c\u1038\u1001\u103b\u102d\u1014\u103a Dynamic GPS \u1021\u1015\u1030\u101c\u103b\u103e\u1031\u102c\u1037\u1001\u103b\u1001\u103c\u1004\u103a\u1038",
                enabled = zawgyi,
            ),
            ZawgyiConverter.convert(
                "\u101a\u102c\u1009\u103a\u101b\u1015\u103a\u1010\u1014\u1037\u103a/\u1005\u1031\u102c\u1004\u1037\u103a\u1006\u102d\u102f\u1004\u103a\u1038\u1001\u103b\u102d\u1014\u103a\u1021\u1010\u103d\u1004\u103a\u1038 GPS \u1016\u1019\u103a\u1038\u101a\u1030\u1019\u103e\u102f \u101c\u103b\u103e\u1031\u102c\u1037\u1001\u103b\u104d \u1016\u102f\u1014\u103a\u1038\u1021\u1015\u1030\u1014\u103e\u1004\u1037\u103a \u1018\u1000\u103a\u1011\u101b\u102e \u1001\u103b\u103d\u1031\u1010\u102c\u1019\u100a\u103a",
                enabled = zawgyi,
            ),
            dynamicGps.value,
            { checked: Boolean ->
                dynamicGps.value = checked
                // Worked case: turning the switch off sets dynamicGps.value to false, which
                // recomposes the row as off. The edit then updates the in-memory preferences at
                // once and queues the disk write of false under "pref_dynamic_gps_battery_saver".
                preferences.edit().putBoolean("pref_dynamic_gps_battery_saver", checked).apply()
            },
            ThemeColors.current().primary,
        )

        // This row is the only one that uses the warning colour as its accent while sharing the
        // thermostat icon with the header.
        HorizontalDivider(color = ThemeColors.current().divider)
        // The arguments follow the order described above the first row, with thermalWatchdog
        // supplying both the shown value and the target of the change handler.
        SettingsToggleRow(
            Icons.Filled.Thermostat,
            ZawgyiConverter.convert(
                "\u1016\u102f\u1014\u103a\u1038\u1021\u1015\u1030\u1001\u103b\u102d\u1014\u103a \u1021\u101c\u102d\u102f\u1021\u101c\u103b\u1031\u102c\u1000\u103a \u1011\u102d\u1014\u103a\u1038\u100a\u103e\u102d\u1019\u103e\u102f (Thermal Watchdog)",
                enabled = zawgyi,
            ),
            ZawgyiConverter.convert(
                "\u1016\u102f\u1014\u103a\u1038\u1021\u1015\u1030\u1001\u103b\u102d\u1014\u103a \u1019\u103c\u1004\u1037\u103a\u1010\u1000\u103a\u101c\u102c\u1015\u102b\u1000 Pure Black HUD \u1019\u102f\u1012\u103a\u101e\u102d\u102f\u1037 \u1021\u101c\u102d\u102f\u1021\u101c\u103b\u1031\u102c\u1000\u103a \u1015\u103c\u1031\u102c\u1004\u103a\u1038\u101c\u1032\u1019\u100a\u103a",
                enabled = zawgyi,
            ),
            thermalWatchdog.value,
            { checked: Boolean ->
                thermalWatchdog.value = checked
                // This is the same pattern as the other toggles: state first, then an asynchronous
                // apply(). Whatever reads "pref_thermal_watchdog" must use this exact key.
                preferences.edit().putBoolean("pref_thermal_watchdog", checked).apply()
            },
            ThemeColors.current().warning,
        )

        // This divider sits between the thermal watchdog row and the auto-dim row.
        HorizontalDivider(color = ThemeColors.current().divider)
        // This row reuses the BatterySaver icon of the dynamic GPS row, so the two rows are told
        // apart only by their labels.
        SettingsToggleRow(
            Icons.Filled.BatterySaver,
            ZawgyiConverter.convert(
                "\u1000\u102c\u1038\u101b\u1015\u103a\u1014\u102c\u1038\u1001\u103b\u102d\u1014\u103a \u1005\u1001\u101b\u1004\u103a\u1021\u101c\u1004\u103a\u1038 \u1021\u101c\u102d\u102f\u1021\u101c\u103b\u1031\u102c\u1000\u103a \u1019\u103e\u102d\u1014\u103a\u1015\u1031\u1038\u1001\u103c\u1004\u103a\u1038",
                enabled = zawgyi,
            ),
            ZawgyiConverter.convert(
                "\u1000\u102c\u1038\u101b\u1015\u103a\u1011\u102c\u1038\u1001\u103b\u102d\u1014\u103a (\u101e\u102d\u102f\u1037) \u1005\u1031\u102c\u1004\u1037\u103a\u1006\u102d\u102f\u1004\u103a\u1038\u1001\u103b\u102d\u1014\u103a \u1042 \u1019\u102d\u1014\u1005\u103a\u1000\u103b\u1031\u102c\u103a\u1015\u102b\u1000 \u1005\u1001\u101b\u1004\u103a\u1021\u101c\u1004\u103a\u1038\u1000\u102d\u102f \u1021\u101c\u102d\u102f\u1021\u101c\u103b\u1031\u102c\u1000\u103a \u1019\u103e\u102d\u1014\u103a\u1001\u103b\u1015\u1031\u1038\u1019\u100a\u103a",
                enabled = zawgyi,
            ),
            autoDimScreen.value,
            { checked: Boolean ->
                autoDimScreen.value = checked
                // This is persisted under "pref_auto_screen_dimming". The switch shows the
                // MutableState, so it stays correct even before the asynchronous write finishes.
                preferences.edit().putBoolean("pref_auto_screen_dimming", checked).apply()
            },
            ThemeColors.current().primary,
        )

        // This divider sits between the auto-dim row and the HUD shortcut row.
        HorizontalDivider(color = ThemeColors.current().divider)
        // The state passed here is pureBlackHudShortcut, and it is stored under
        // "pref_enable_hud_mode". A reader of that key gets this switch's value.
        SettingsToggleRow(
            Icons.Filled.Speed,
            ZawgyiConverter.convert(
                "Pure Black HUD \u1019\u102f\u1012\u103a \u1021\u1019\u103c\u1014\u103a\u1001\u101c\u102f\u1010\u103a",
                enabled = zawgyi,
            ),
            ZawgyiConverter.convert(
                "\u1019\u102e\u1010\u102c\u1019\u103b\u1000\u103a\u1014\u103e\u102c\u1015\u103c\u1004\u103a\u1010\u103d\u1004\u103a \u1021\u1015\u1030\u101e\u1000\u103a\u101e\u102c Pure Black HUD \u1019\u102f\u1012\u103a \u1001\u101c\u102f\u1010\u103a \u1015\u103c\u101e\u101b\u1014\u103a",
                enabled = zawgyi,
            ),
            pureBlackHudShortcut.value,
            { checked: Boolean ->
                pureBlackHudShortcut.value = checked
                // This is persisted under "pref_enable_hud_mode". Each toggle owns
                // exactly one key, and no two rows share one.
                preferences.edit().putBoolean("pref_enable_hud_mode", checked).apply()
            },
            ThemeColors.current().info,
        )

        // This divider sits between the HUD shortcut row and the map FPS row.
        HorizontalDivider(color = ThemeColors.current().divider)
        // This row shares the Speed icon and the info accent with the HUD shortcut row above it.
        SettingsToggleRow(
            Icons.Filled.Speed,
            ZawgyiConverter.convert(
                "\u1019\u103c\u1031\u1015\u102f\u1036 \u1002\u101b\u1015\u103a\u1016\u1005\u103a\u1006\u103d\u1032\u1014\u103e\u102f\u1014\u103a\u1038 \u1011\u102d\u1014\u103a\u1038\u100a\u103e\u102d\u1001\u103c\u1004\u103a\u1038 (Dynamic Map FPS)",
                enabled = zawgyi,
            ),
            ZawgyiConverter.convert(
                "\u1000\u102c\u1038\u101b\u1015\u103a\u1014\u102c\u1038\u1011\u102c\u1038\u1001\u103b\u102d\u1014\u103a \u1019\u103c\u1031\u1015\u102f\u1036 3D/Canvas \u101b\u1031\u1038\u1006\u103d\u1032\u1019\u103e\u102f\u1000\u102d\u102f \u101b\u1015\u103a\u1014\u102c\u1038\u1011\u102c\u1038\u1015\u103c\u102e\u1038 GPU \u1021\u1015\u1030\u1010\u1000\u103a\u1001\u103c\u1004\u103a\u1038 \u101c\u103b\u103e\u1031\u102c\u1037\u1001\u103b\u1019\u100a\u103a",
                enabled = zawgyi,
            ),
            dynamicMapFps.value,
            { checked: Boolean ->
                dynamicMapFps.value = checked
                // This is persisted under "pref_dynamic_map_fps" with apply(). If the process
                // dies right after a tap, the toggle could show the new value while the file still
                // holds the old one.
                preferences.edit().putBoolean("pref_dynamic_map_fps", checked).apply()
            },
            ThemeColors.current().info,
        )

        // This divider comes before the last row; no divider follows it.
        HorizontalDivider(color = ThemeColors.current().divider)
        // The state passed here is blockBackgroundData, and it is stored under
        // "pref_mobile_radio_sleep". As with every row here, the state is set before the
        // preference edit, so the switch flips on the same recomposition whether or not the write
        // has reached disk.
        SettingsToggleRow(
            Icons.Filled.DataUsage,
            ZawgyiConverter.convert(
                "\u1021\u1004\u103a\u1010\u102c\u1014\u1000\u103a \u1012\u1031\u1010\u102c Background \u1006\u103d\u1032\u1019\u103e\u102f \u1015\u102d\u1010\u103a\u1015\u1004\u103a\u1001\u103c\u1004\u103a\u1038",
                enabled = zawgyi,
            ),
            ZawgyiConverter.convert(
                "\u1021\u1031\u102c\u1037\u1016\u103a\u101c\u102d\u102f\u1004\u103a\u1038\u1019\u103c\u1031\u1015\u102f\u1036 \u101e\u102f\u1036\u1038\u1011\u102c\u1038\u1001\u103b\u102d\u1014\u103a \u1019\u102d\u102f\u1018\u102d\u102f\u1004\u103a\u1038\u1012\u1031\u1010\u102c \u1021\u1004\u103a\u1010\u102c\u1014\u1000\u103a\u1006\u102c\u1017\u102c\u101e\u102d\u102f\u1037 \u1021\u1015\u102d\u102f request \u1019\u103b\u102c\u1038 \u1019\u1015\u102d\u102f\u1037\u1005\u1031\u1018\u1032 \u1016\u102f\u1014\u103a\u1038\u1021\u1015\u1030 \u101e\u1000\u103a\u101e\u102c\u1005\u1031\u1019\u100a\u103a",
                enabled = zawgyi,
            ),
            blockBackgroundData.value,
            { checked: Boolean ->
                blockBackgroundData.value = checked
                // This is persisted under "pref_mobile_radio_sleep". The warning accent
                // marks it as the one data-related switch on this card.
                preferences.edit().putBoolean("pref_mobile_radio_sleep", checked).apply()
            },
            ThemeColors.current().warning,
        )
    }
}
