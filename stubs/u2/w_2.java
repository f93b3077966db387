package u2;

import java.util.Set;

import kotlin.collections.EmptySet;

/** Stand-in for kotlin.collections.SetsKt (R8 name u2.w_2): e is emptySet(). */
public final class w_2 {
    public static final Set e = EmptySet.INSTANCE;

    private w_2() {
    }
}
