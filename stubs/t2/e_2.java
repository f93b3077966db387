package t2;

/**
 * Stand-in for kotlin.Pair (R8 name t2.e_2) as the app builds and reads it: new e_2(first,
 * second), read back through e (first) and g (second).
 */
public final class e_2 {
    public final Object e;
    public final Object g;

    public e_2(Object first, Object second) {
        this.e = first;
        this.g = second;
    }
}
