/*
 * Stores every argument of one call to u1.J_2.d together with its two flag words, and replays that
 * call when invoked with a Composer. invoke passes the stored values back in declaration order, so
 * the field order must stay aligned with the parameter list of u1.J_2.d.
 */
package s

import androidx.compose.runtime.Composer
import G.s_2.o as updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement

// Recomposition scope: calls u1.J_2.d again with the captured arguments
class g_2(
    val columns: androidx.compose.foundation.lazy.grid.GridCells,
    val modifier: Modifier,
    val state: androidx.compose.foundation.lazy.grid.LazyGridState,
    val contentPadding: PaddingValues,
    val reverseLayout: Boolean,
    val verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
    val horizontalArrangement: Arrangement.Horizontal,
    val flingBehavior: FlingBehavior,
    val userScrollEnabled: Boolean,
    val content: Function1<*, *>,
    val changedFlags: Int,
    val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming changed argument is not read; the flags come only from the captured
     * changedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // OR-ing with 1 sets the lowest bit of the captured flags before they pass through the
        // aliased function, while defaults is forwarded unchanged.
        u1.J_2.d(columns, modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalArrangement, flingBehavior, userScrollEnabled, content, composer, updateChangedFlags(changedFlags or 1), defaults)
    }
}
