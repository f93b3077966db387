package Y;

import graphics.BasicColors;

/**
 * Stand-in for androidx.compose.ui.graphics.Color's companion (R8 name Y.r_2), for the licence
 * dialog and texts, which keep their code as it is; the other callers name graphics.BasicColors, to
 * which each member hands on: b is Color.Black, d Color.Gray, e Color.LightGray, f Color.White.
 */
public final class r_2 {
    public static final long b = BasicColors.BLACK;
    public static final long d = BasicColors.GRAY;
    public static final long e = BasicColors.LIGHT_GRAY;
    public static final long f = BasicColors.WHITE;

    private r_2() {
    }

    /** copy(alpha): the colour, a Color or its packed Long, at alpha. */
    public static Object b(Object color, float alpha) {
        return BasicColors.withAlpha(color, alpha);
    }
}
