// Stand-in for foundation's RoundedCornerShape(dp) under the name shape.ShapeFactory.rounded.
package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object ShapeFactory {
    @JvmStatic
    fun rounded(radius: Int): ShapeBuilder = ShapeBuilder(RoundedCornerShape(radius.dp))
}
