package X;

import androidx.compose.ui.geometry.Rect;

/**
 * Stand-in for Compose UI's geometry Rect (R8 name X.d_2): a_2, b, c and d are its left, top,
 * right and bottom; e is Rect.Zero.
 */
public final class d_2 {
    public static final d_2 e = new d_2(Rect.Companion.getZero());

    public final float a_2;
    public final float b;
    public final float c;
    public final float d;

    public d_2(Rect rect) {
        this.a_2 = rect.getLeft();
        this.b = rect.getTop();
        this.c = rect.getRight();
        this.d = rect.getBottom();
    }
}
