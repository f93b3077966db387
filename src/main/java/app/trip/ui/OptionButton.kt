@file:JvmName("ButtonsKt")
@file:JvmMultifileClass

package app.trip.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

/**
 * The text button of the app's dialogs. A confirm button passes its role's colour and stays bold;
 * a cancel button keeps the muted default colour and passes bold = false.
 */
@Composable
@JvmName("OptionButton")
fun OptionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = ThemeColors.current().textSecondary,
    bold: Boolean = true,
    enabled: Boolean = true,
) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(text = text, color = color, fontSize = 14.sp, fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal)
    }
}
