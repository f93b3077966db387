package u2;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for the R8-merged kotlin.collections.CollectionsKt facade part u2.s_2, member by member:
 * j1 is List.getOrNull(index), i1 List.firstOrNull(), u1 Collection.plus(element) (a new ArrayList),
 * B1 Iterable.toSet().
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

    public static java.util.ArrayList u1(java.util.Collection collection, Object element) {
        java.util.ArrayList result = new java.util.ArrayList(collection);
        result.add(element);
        return result;
    }

    public static java.util.Set B1(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
