package j1;

import androidx.room.RoomSQLiteQuery;

/**
 * Stand-in for the static factory of androidx.room.RoomSQLiteQuery (R8 name j1.P_2). m takes the
 * argument count first, acquire takes it second.
 */
public final class P_2 {
    private P_2() {
    }

    public static RoomSQLiteQuery m(int argumentCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argumentCount);
    }
}
