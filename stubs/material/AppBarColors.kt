// Stand-in for material3's TopAppBarColors under the name material.AppBarColors, with its five
// colours packed as the app's Java builds and reads them.
package material

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.ui.graphics.Color

class AppBarColors(
    @JvmField val containerColor: Long,
    @JvmField val scrolledContainerColor: Long,
    @JvmField val navigationIconColor: Long,
    @JvmField val titleColor: Long,
    @JvmField val actionIconColor: Long,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    fun toTopAppBarColors(): TopAppBarColors = TopAppBarColors(
        Color(containerColor.toULong()),
        Color(scrolledContainerColor.toULong()),
        Color(navigationIconColor.toULong()),
        Color(titleColor.toULong()),
        Color(actionIconColor.toULong()),
    )
}
