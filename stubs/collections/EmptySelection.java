package collections;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Stand-in for kotlin.collections.EmptySet under the name collections.EmptySelection. */
public final class EmptySelection {
    public static final Set<Object> INSTANCE = SetsKt.emptySet();

    private EmptySelection() {
    }
}
