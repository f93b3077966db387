package j1;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for androidx.room.InvalidationTracker (R8 name j1.B_2): its constructor, handed on.
 */
public class B_2 extends InvalidationTracker {
    public B_2(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
