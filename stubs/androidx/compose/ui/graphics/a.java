package androidx.compose.ui.graphics;

/**
 * Stand-in for the R8-merged static holder androidx.compose.ui.graphics.a, member by member: c is
 * ColorKt.Color(long), the packed colour of an ARGB number.
 */
public final class a {
    private a() {
    }

    public static long c(long argb) {
        return ColorKt.Color(argb);
    }
}
