package androidx.compose.ui.graphics;

/** Stand-in for compose's ColorKt under its R8 name androidx.compose.ui.graphics.a: c is Color(long), packed. */
public final class a {
    private a() {
    }

    public static long c(long color) {
        return ColorKt.Color(color);
    }
}
