package collections;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for kotlin.collections.CollectionsKt under the name collections.CollectionUtils, which
 * the app calls for it: last is CollectionsKt.last (throws on an empty list); toList,
 * firstOrNull, lastOrNull, minOrNull and maxOrNull are the CollectionsKt members of those names.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    public static <T> List<T> toList(Collection<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T lastOrNull(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static Double minOrNull(List<Double> list) {
        return CollectionsKt.minOrNull((Iterable<Double>) list);
    }

    public static Double maxOrNull(List<Double> list) {
        return CollectionsKt.maxOrNull((Iterable<Double>) list);
    }
}
