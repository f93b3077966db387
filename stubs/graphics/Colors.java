package graphics;

/**
 * Stand-in for Compose's Color.Unspecified and Color equality on packed colours under the name
 * graphics.Colors: UNSPECIFIED is Color.Unspecified packed (ULong 16), sameColor is Color.equals.
 */
public final class Colors {
    public static final long UNSPECIFIED = 16L;

    private Colors() {
    }

    public static boolean sameColor(long a, long b) {
        return a == b;
    }
}
