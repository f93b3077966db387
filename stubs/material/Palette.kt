// Stand-in for material3's ColorScheme under the name material.Palette, as the app's Java
// reads it: the surface colour packed, and the slot where TopAppBarDefaults keeps its default
// colours (a new Palette is made at each read of ColorSchemes.LOCAL_PALETTE, so that slot starts
// empty each time and the defaults are worked out again).
package material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.ui.unit.dp

class Palette(val scheme: ColorScheme) {
    @JvmField
    val surface: Long = scheme.surface.value.toLong()

    @JvmField
    var cachedAppBarColors: AppBarColors? = null

    fun atElevation(elevation: Float): Long = scheme.surfaceColorAtElevation(elevation.dp).value.toLong()
}
