package i1;

/**
 * Stand-in for the R8 outline holder i1.c_2 (no library class), member by member. c is one step
 * of a data-class hashCode: (accumulator + Integer.hashCode(value)) * multiplier.
 */
public final class c_2 {
    private c_2() {
    }

    public static int c(int value, int accumulator, int multiplier) {
        return (accumulator + Integer.hashCode(value)) * multiplier;
    }
}
