package u2;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for the R8-merged kotlin.collections.CollectionsKt facade part u2.s_2, member by member:
 * j1 is List.getOrNull(index), i1 List.firstOrNull().
 */
public final class s_2 {
    private s_2() {
    }

    public static Object j1(List list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Object i1(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}
