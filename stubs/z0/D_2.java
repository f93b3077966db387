package z0;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Stand-in for androidx.compose.ui.text.font.FontWeight's companion (R8 name z0.D_2), member by
 * member: m is FontWeight.Bold.
 */
public final class D_2 {
    public static final FontWeight m = FontWeight.Companion.getBold();

    private D_2() {
    }
}
