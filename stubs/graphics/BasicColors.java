package graphics;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Stand-in for androidx.compose.ui.graphics.Color's companion (R8 name Y.r_2), colours packed as
 * longs: BLACK is Color.Black, GRAY Color.Gray, LIGHT_GRAY Color.LightGray, WHITE Color.White.
 */
public final class BasicColors {
    public static final long BLACK = ColorKt.Color(0xFF000000);
    public static final long GRAY = ColorKt.Color(0xFF888888);
    public static final long LIGHT_GRAY = ColorKt.Color(0xFFCCCCCC);
    public static final long WHITE = ColorKt.Color(0xFFFFFFFF);

    private BasicColors() {
    }

    /** copy(alpha): the colour, a Color or its packed Long, at alpha. */
    public static Object withAlpha(Object color, float alpha) {
        return D.LicenseCalls.alphaOf(color, alpha);
    }
}
