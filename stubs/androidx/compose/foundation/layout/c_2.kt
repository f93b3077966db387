// Stand-in for androidx.compose.foundation.layout.SizeKt (R8 name c_2 in the same package),
// member by member: c is Modifier.fillMaxSize(), k is Modifier.size(dp), n Modifier.width(dp). Java reaches k and n through
// layout.SizeKt (a float); the app's Kotlin passes k's size as an Int.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun k(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun k(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun n(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    // fillMaxWidth(fraction).
    @JvmStatic
    fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}
