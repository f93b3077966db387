package Y;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Stand-in for compose's Color companion constants (R8 name Y.r_2), packed as longs as Java reads
 * them: b Color.Black, d Color.Gray, e Color.LightGray, f Color.White.
 */
public final class r_2 {
    public static final long b = ColorKt.Color(0xFF000000L);
    public static final long d = ColorKt.Color(0xFF888888L);
    public static final long e = ColorKt.Color(0xFFCCCCCCL);
    public static final long f = ColorKt.Color(0xFFFFFFFFL);

    private r_2() {
    }
}
