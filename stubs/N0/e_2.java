package N0;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Stand-in for the R8-merged static holder N0.e_2, member by member. I0 is Room's
 * DBUtil.query(db, query, maybeCopy); s0 is TextUnitKt.getSp(Int) (n.sp, as its packed long); y0
 * is CollectionsKt.listOf(element).
 */
public final class e_2 {
    private e_2() {
    }

    public static Cursor I0(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy);
    }

    public static long s0(int value) {
        return TextUnitKt.getSp(value);
    }

    public static java.util.List y0(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
