package S;

import androidx.compose.ui.Alignment;

/**
 * Stand-in for androidx.compose.ui.Alignment.Companion (R8 name S.b_2), member by member: o is
 * CenterVertically, q Start.
 */
public final class b_2 {
    public static final Alignment.Vertical o = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal q = Alignment.Companion.getStart();
    /** Top, a Row's own default. */
    public static final Alignment.Vertical n = Alignment.Companion.getTop();

    /** TopStart, a Box's own default. */
    public static final Alignment e = Alignment.Companion.getTopStart();
    /** Center, round a centred box's content. */
    public static final Alignment j = Alignment.Companion.getCenter();
    /** CenterHorizontally, a centred column's. */
    public static final Alignment.Horizontal r = Alignment.Companion.getCenterHorizontally();

    private b_2() {
    }
}
