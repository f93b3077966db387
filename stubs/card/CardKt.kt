// Stand-in for material3's Card under the name card.CardKt, in the compiled form the first
// commit's Java calls it (modifier, shape, colors, elevation or null, border, content).
@file:JvmName("CardKt")

package card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@Composable
fun Card(
    modifier: Modifier,
    shape: Shape,
    colors: CardColors,
    elevation: CardElevation? = null,
    border: BorderStroke?,
    content: @Composable ColumnScope.() -> Unit,
) = androidx.compose.material3.Card(modifier, shape, colors, elevation ?: CardDefaults.cardElevation(), border, content)
