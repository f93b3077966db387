package app.trip.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** A full-width settings button: icon and label on [backgroundColor], dark text on a light one. */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    icon: ImageVector,
    backgroundColor: Color,
    height: Dp,
    fontSize: TextUnit,
) = ActionButton(
    text, onClick, icon = icon, containerColor = backgroundColor,
    contentColor = if (backgroundColor.luminance() > 0.5f) Color.Black else Color.White, height = height, fontSize = fontSize,
)
