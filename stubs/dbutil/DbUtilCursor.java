package dbutil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Stand-in for Room's androidx.room.util.DBUtil under the name dbutil.DbUtilCursor: query hands
 * on to DBUtil.query(db, query, maybeCopy).
 */
public final class DbUtilCursor {
    private DbUtilCursor() {
    }

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy);
    }
}
