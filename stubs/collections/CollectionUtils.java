package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for kotlin.collections.CollectionsKt under the name collections.CollectionUtils, which
 * the app calls for it: minOrNull and maxOrNull are the CollectionsKt members of those names for a
 * list of Double, which a raw List can't pick from Java.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Double minOrNull(List<Double> list) {
        return CollectionsKt.minOrNull((Iterable<Double>) list);
    }

    public static Double maxOrNull(List<Double> list) {
        return CollectionsKt.maxOrNull((Iterable<Double>) list);
    }
}
