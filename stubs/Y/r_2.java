package Y;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Stand-in for androidx.compose.ui.graphics.Color's companion (R8 name Y.r_2), colours packed as
 * longs, member by member: b is Color.Black, d Color.Gray, e Color.LightGray, f Color.White.
 */
public final class r_2 {
    public static final long b = ColorKt.Color(0xFF000000);
    public static final long d = ColorKt.Color(0xFF888888);
    public static final long e = ColorKt.Color(0xFFCCCCCC);
    public static final long f = ColorKt.Color(0xFFFFFFFF);

    private r_2() {
    }

    /** copy(alpha): the colour, a Color or its packed Long, at alpha. */
    public static Object b(Object color, float alpha) {
        return D.LicenseCalls.alphaOf(color, alpha);
    }
}
