/*
 * Lays out one on/off setting row: an icon, a title and a subtitle on the left, and a switch on
 * the right, with the icon and the switch track in the accent colour passed in. The row keeps no
 * state of its own. checked comes from the caller and each flip is reported through onChange, so
 * the switch moves only when the caller passes a new checked value back.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

/** The settings cards' row kit. */
object SettingsRowKit {
    /** One setting that is on or off: its icon, title and explanation, and a switch in accent. */
    @Composable
    fun toggleRow(
        icon: ImageVector,
        title: String,
        subtitle: String,
        checked: Boolean,
        onChange: (Boolean) -> Unit,
        accent: Color,
    ) {
        // SpaceBetween together with the weighted inner row keeps the switch at the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the texts all the width the switch leaves, so a long title wraps
            // instead of pushing the switch off the row.
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                // contentDescription is null, so screen readers skip the icon and read only the
                // texts.
                Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = accent)
                Spacer(Modifier.width(8.dp))
                Column {
                    Text(title, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    // The subtitle colour is read from the current palette on each composition.
                    // The title sets no colour and so inherits the surrounding content colour.
                    Text(subtitle, color = ThemeColors.current().textSecondary, fontSize = 10.sp)
                }
            }
            // Only the checked track colour is overridden; every other part of the switch keeps
            // the Material 3 defaults.
            Switch(
                checked = checked,
                onCheckedChange = onChange,
                colors = SwitchDefaults.colors(checkedTrackColor = accent),
            )
        }
    }
}
