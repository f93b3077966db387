package u2;

import kotlin.collections.CollectionsKt;

/** Stand-in for the R8-merged CollectionsKt part u2.o_2: Z0 is collectionSizeOrDefault(it, 10). */
public final class o_2 {
    private o_2() {
    }

    public static int Z0(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
