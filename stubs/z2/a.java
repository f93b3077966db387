package z2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.AbstractList;

/**
 * Stand-in for kotlin.enums.EnumEntries (R8 name z2.a): the read-only list of an enum's constants.
 * Every read hands on to the EnumEntries that kotlin-stdlib builds.
 */
public final class a<E extends Enum<E>> extends AbstractList<E> implements EnumEntries<E> {
    private final EnumEntries<E> entries;

    public a(E[] values) {
        this.entries = EnumEntriesKt.enumEntries(values);
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
