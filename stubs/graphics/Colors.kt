// Stand-in for Compose's Color.Unspecified and Color equality on packed colours under the name
// graphics.Colors, as the app's Java reads them.
@file:JvmName("Colors")

package graphics

import androidx.compose.ui.graphics.Color

@JvmField
val UNSPECIFIED: Long = Color.Unspecified.value.toLong()

fun sameColor(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())
