// Stand-in for foundation-layout's SizeKt (R8 name androidx.compose.foundation.layout.c_2): k is
// Modifier.size(size.dp). Java passes the size as a float or an int, Kotlin as an Int.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmStatic
    fun k(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun k(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)
}
