package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** The settings cards' small filled button (app.trip.ui.ActionButton) with rounder corners, in dp. */
@Composable
fun SmallActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    containerColor: Color,
    contentColor: Color,
    cornerRadius: Int,
    fontSize: TextUnit,
) = app.trip.ui.ActionButton(
    text, onClick, modifier, containerColor = containerColor, contentColor = contentColor, height = 32.dp, fontSize = fontSize,
    cornerRadius = cornerRadius.dp,
)
