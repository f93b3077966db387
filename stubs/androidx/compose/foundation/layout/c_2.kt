// Stand-in for androidx.compose.foundation.layout.SizeKt (R8 name c_2 in the same package),
// member by member: k is Modifier.size(dp), n Modifier.width(dp).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmStatic
    fun k(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun n(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
