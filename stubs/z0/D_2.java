package z0;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Stand-in for compose's FontWeight (R8 name z0.D_2), for its companion constant m: FontWeight.Bold.
 */
public final class D_2 {
    public static final FontWeight m = FontWeight.Companion.getBold();

    private D_2() {
    }
}
