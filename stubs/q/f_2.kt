// Stand-in for the R8 name q.f_2: Arrangement.spacedBy(space.dp), for the licence dialog, which
// keeps its code as it is (other callers call spacedBy themselves).
package q

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

fun f_2(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
