// Stand-in for foundation's BorderStroke(width, color) under the name border.BorderStrokeKt, in
// the form the app's Java calls it: the width in dp and the colour packed.
@file:JvmName("BorderStrokeKt")

package border

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

fun BorderStroke(width: Float, color: Long): androidx.compose.foundation.BorderStroke =
    androidx.compose.foundation.BorderStroke(width.dp, Color(color.toULong()))
