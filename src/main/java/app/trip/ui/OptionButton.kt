@file:JvmName("ButtonsKt")
@file:JvmMultifileClass

package app.trip.ui

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

/**
 * The text button of the app's dialogs (confirm, cancel, close, open settings). color tints the
 * label (the palette's primary when left out); bold sets the label in bold; uppercase writes it in
 * capitals. Every dialog leaves both flags off.
 */
@Composable
@JvmName("OptionButton")
fun OptionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = ThemeColors.current().primary,
    bold: Boolean = false,
    uppercase: Boolean = false,
) {
    TextButton(onClick = onClick, modifier = modifier, colors = ButtonDefaults.textButtonColors(contentColor = color)) {
        Text(
            text = if (uppercase) text.uppercase() else text,
            fontSize = 15.sp,
            fontWeight = if (bold) FontWeight.Bold else FontWeight.SemiBold,
        )
    }
}
