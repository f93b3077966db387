package u2;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.EmptyList (R8 name u2.u_2): e is the empty list (emptyList()). */
public final class u_2 {
    public static final List e = CollectionsKt.emptyList();

    private u_2() {
    }
}
