package c0;

/** Stand-in for compose's VectorKt under its R8 name c0.I_2: a_2 is DefaultFillType, PathFillType.NonZero (0). */
public final class I_2 {
    public static final int a_2 = vector.PathFillType.NonZero;

    private I_2() {
    }
}
