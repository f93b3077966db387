@file:JvmName("DbUtilCursor")
@file:JvmMultifileClass

package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

/** A settings switch row, color being the packed accent colour: the row kit's toggleRow. */
@Composable
fun switchRow(icon: ImageVector, title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, color: Long) =
    components.SettingsRowKit.toggleRow(icon, title, subtitle, checked, onCheckedChange, Color(color.toULong()))

/** A settings row that only tells: its icon, its title and, when given, a line under it. */
@Composable
fun infoRow(title: String, icon: ImageVector, subtitle: String? = null) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = ThemeColors.current().textSecondary)
        Spacer(Modifier.width(8.dp))
        Column {
            Text(title, fontSize = 13.sp)
            if (subtitle != null) Text(subtitle, color = ThemeColors.current().textSecondary, fontSize = 10.sp)
        }
    }
}
