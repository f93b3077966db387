package N0;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Stand-in for the R8-merged static holder N0.e_2, member by member. I0 is Room's
 * DBUtil.query(db, query, maybeCopy).
 */
public final class e_2 {
    private e_2() {
    }

    public static Cursor I0(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy);
    }
}
