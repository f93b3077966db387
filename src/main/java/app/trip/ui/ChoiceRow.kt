/*
 * Draws one tappable choice row: a leading icon, then a bold title over a smaller subtitle, with
 * the whole padded row as the tap target. Java callers reach it through the ButtonsKt facade,
 * which is shared by every file here that carries the same JvmName and JvmMultifileClass
 * annotations.
 */
@file:JvmName("ButtonsKt")
@file:JvmMultifileClass

package app.trip.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A row with an icon, a title and a subtitle, tapped to choose what it shows (app.dialog's
 * ActionButtonContent restarts it); the icon takes tint when tinted.
 */
@Composable
@JvmName("ChoiceRow")
fun ChoiceRow(
    title: String,
    subtitle: String,
    icon: ImageVector,
    tinted: Boolean,
    tint: Color,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes before padding, so the 12 dp inset is part of the tap area; with enabled
    // false the row still draws but ignores taps.
    Row(
        modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null description marks the icon as decoration for accessibility; an untinted icon
        // takes the surrounding content colour.
        Icon(icon, null, tint = if (tinted) tint else LocalContentColor.current)
        Spacer(Modifier.width(12.dp))
        Column {
            Text(title, fontWeight = FontWeight.Bold)
            Text(subtitle, fontSize = 12.sp)
        }
    }
}
