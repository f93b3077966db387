// Stand-in for the R8 name Y.H_2: a_2 is RectangleShape.
package Y

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object H_2 {
    @JvmField val a_2: Shape = RectangleShape
}
