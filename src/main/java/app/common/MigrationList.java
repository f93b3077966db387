package app.common;

import androidx.room.migration.Migration;

import java.util.ArrayList;

/**
 * The Room migrations DatabaseProvider hands to the builder. The number given is the list's
 * starting capacity. No schema change has needed a migration yet, so the list starts empty, and a
 * file of an older version fails to open as Room decides for a missing migration.
 */
public final class MigrationList extends ArrayList<Migration> {
    public MigrationList(int initialCapacity) {
        super(initialCapacity);
    }
}
