package vector;

/**
 * Stand-in for compose's PathFillType constants under the name vector.PathFillType, as the ints
 * Java reads (compose hides the value class's int from Java): NonZero is PathFillType.NonZero, 0.
 */
public final class PathFillType {
    public static final int NonZero = 0;

    private PathFillType() {
    }
}
