/*
 * Draws one 44 dp rounded tile for a key and icon pair. Whether it is selected is worked out by
 * comparing the pair's key with the shared MutableState. A tap writes this cell's key into that
 * state, and recomposition then moves the highlight, because every cell reading the state compares
 * again. Cells with the same key would be marked together.
 */
package app.items

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

/** One icon of the picker: tapping it makes its key the selected one. */
@Composable
fun IconCell(icon: Pair<String, ImageVector>, selectedIconKey: MutableState<String>) {
    val colors = ThemeColors.current()
    // E.g. with "payment" in the state, only the cell whose key is "payment" is drawn as selected.
    val selected = selectedIconKey.value == icon.first
    // Padding comes first, so the 4 dp margin lies outside the 44 dp tile, a 52 dp footprint in
    // all. The clip comes before background and clickable, so the fill and the touch ripple follow
    // the 10 dp corners. The border uses the same shape.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .size(44.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(if (selected) colors.primary.copy(alpha = 0.2f) else colors.surfaceVariant)
            .border(1.dp, if (selected) colors.primary else colors.border, RoundedCornerShape(10.dp))
            .clickable { selectedIconKey.value = icon.first },
        contentAlignment = Alignment.Center,
    ) {
        // The key also serves as the icon's content description.
        Icon(icon.second, contentDescription = icon.first, tint = if (selected) colors.primary else colors.textSecondary)
    }
}
