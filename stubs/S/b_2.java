package S;

import androidx.compose.ui.Alignment;

/** Stand-in for androidx.compose.ui.Alignment.Companion (R8 name S.b_2), member by member: o is CenterVertically. */
public final class b_2 {
    public static final Alignment.Vertical o = Alignment.Companion.getCenterVertically();

    private b_2() {
    }
}
