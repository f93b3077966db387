package app.core.geometry;

/**
 * Stand-in for Compose foundation-layout's InsetsValues under the name Insets: four sides in
 * pixels.
 */
public final class Insets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Insets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
