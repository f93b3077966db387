package S;

import androidx.compose.ui.Alignment;

/**
 * Stand-in for compose's Alignment.Companion (R8 name S.b_2): q is Alignment.Start.
 */
public final class b_2 {
    public static final Alignment.Horizontal q = Alignment.Companion.getStart();

    private b_2() {
    }
}
