// Stand-in for the R8 name w.f_2: a is CircleShape, a(radius) RoundedCornerShape(radius.dp).
package w

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object f_2 {
    @JvmField val a: Shape = CircleShape

    @JvmStatic fun a(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
