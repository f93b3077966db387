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
    val e: androidx.compose.foundation.lazy.grid.GridCells,
    val g: Modifier,
    val h: androidx.compose.foundation.lazy.grid.LazyGridState,
    val i: PaddingValues,
    val j: Boolean,
    val k: androidx.compose.foundation.layout.Arrangement.Vertical,
    val l: Arrangement.Horizontal,
    val m: FlingBehavior,
    val n: Boolean,
    val o: Function1<*, *>,
    val p: Int,
    val q: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * This passes the same captured arguments again, so the rerun repeats the original call.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 of the changed flags is set so that this rerun recomposes instead of skipping.
        u1.J_2.d(e, g, h, i, j, k, l, m, n, o, composer, updateChangedFlags(p or 1), q)
    }
}
