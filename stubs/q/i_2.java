package q;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Stand-in for foundation-layout's Arrangement object (R8 name q.i_2): c is Arrangement.Top.
 */
public final class i_2 {
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();

    private i_2() {
    }
}
