// Stand-in for the R8 name androidx.compose.foundation.a: f is Modifier.background(color, shape), a
// is BorderStroke(width.dp, color).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import D.colorOf

object a {
    @JvmStatic fun f(modifier: Modifier, color: Any?, shape: Shape): Modifier = modifier.background(colorOf(color), shape)

    @JvmStatic fun a(width: Float, color: Any?): BorderStroke = BorderStroke(width.dp, colorOf(color))
}
