package s

import androidx.compose.runtime.Composer
import G.s_2.o as updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import o.Z_2
import app.core.geometry.Q_2
import app.core.geometry.e_2

// Recomposition scope: calls u1.J_2.d again with the captured arguments
class g_2(
    val columns: b_2,
    val modifier: Modifier,
    val state: M_2,
    val contentPadding: Q_2,
    val reverseLayout: Boolean,
    val verticalArrangement: q.g_2,
    val horizontalArrangement: e_2,
    val flingBehavior: Z_2,
    val userScrollEnabled: Boolean,
    val content: Function1<*, *>,
    val changedFlags: Int,
    val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * This passes the same captured arguments again, so the rerun repeats the original call.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 of the changed flags is set so that this rerun recomposes instead of skipping.
        u1.J_2.d(columns, modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalArrangement, flingBehavior, userScrollEnabled, content, composer, updateChangedFlags(changedFlags or 1), defaults)
    }
}
