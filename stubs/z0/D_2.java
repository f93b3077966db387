package z0;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Stand-in for androidx.compose.ui.text.font.FontWeight's companion (R8 name z0.D_2), member by
 * member: m is FontWeight.Bold; k, a lighter weight of the gallery button's label, FontWeight.Medium.
 */
public final class D_2 {
    public static final FontWeight m = FontWeight.Companion.getBold();
    public static final FontWeight k = FontWeight.Companion.getMedium();

    private D_2() {
    }
}
