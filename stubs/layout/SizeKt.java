package layout;

import androidx.compose.ui.Modifier;

/**
 * Stand-in for foundation's SizeKt (size, width in dp) under a name Java source can call: the real
 * functions' compiled names are mangled. Each hands on to the stand-in c_2.
 */
public final class SizeKt {
    private SizeKt() {
    }

    public static Modifier size(Modifier modifier, float size) {
        return androidx.compose.foundation.layout.c_2.k(modifier, size);
    }

    public static Modifier width(Modifier modifier, float width) {
        return androidx.compose.foundation.layout.c_2.n(modifier, width);
    }
}
