package t1;

/**
 * Stand-in for the R8-merged static holder t1.E_2: c0 is kotlin.enums.EnumEntriesKt.enumEntries,
 * as the app's enums call it for their entries.
 */
public final class E_2 {
    private E_2() {
    }

    public static <E extends Enum<E>> z2.a<E> c0(E[] values) {
        return new z2.a<>(values);
    }
}
