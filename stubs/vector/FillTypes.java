package vector;

/**
 * Stand-in for compose's PathFillType constants under the name vector.FillTypes, as the int Java
 * reads: DEFAULT is the vector builder's default fill type, PathFillType.NonZero, 0.
 */
public final class FillTypes {
    public static final int DEFAULT = PathFillType.NonZero;

    private FillTypes() {
    }
}
