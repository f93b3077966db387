package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** The settings cards' filled button (app.trip.ui.ActionButton), its height given in dp as a number. */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    icon: ImageVector?,
    containerColor: Color,
    contentColor: Color,
    height: Int,
    fontSize: TextUnit,
) = app.trip.ui.ActionButton(
    text, onClick, icon = icon, containerColor = containerColor, contentColor = contentColor, height = height.dp, fontSize = fontSize,
)
