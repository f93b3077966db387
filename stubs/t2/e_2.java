package t2;

/**
 * Stand-in for kotlin.Pair (R8 name t2.e_2), the title and text an info dialog shows: e is first,
 * g is second. The app builds and reads these pairs only under this name.
 */
public final class e_2 {
    public final Object e;
    public final Object g;

    public e_2(Object first, Object second) {
        this.e = first;
        this.g = second;
    }
}
