package u1;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.filled.KeyKt;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the R8-merged static holder u1.J_2, member by member: K is
 * ComposablesKt.invalidApplier (for the app's Kotlin, to which the runtime keeps it internal), d the
 * composable LazyVerticalGrid (for the first commit's copy s.g_2), D Icons.Filled.Key (the licence card).
 */
public final class J_2 {
    private J_2() {
    }

    public static void K() {
        ComposablesKt.invalidApplier();
    }

    public static void d(GridCells columns, Modifier modifier, LazyGridState state, PaddingValues contentPadding,
            boolean reverseLayout, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement,
            FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, Composer composer, int changed,
            int defaults) {
        LazyGridDslKt.LazyVerticalGrid(columns, modifier, state, contentPadding, reverseLayout, verticalArrangement,
                horizontalArrangement, flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }

    public static ImageVector D() {
        return KeyKt.getKey(Icons.Filled.INSTANCE);
    }
}
