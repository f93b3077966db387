package app.work.db;

import androidx.room.util.StringUtil;

/**
 * Stand-in for Room's androidx.room.util.StringUtil under the name app.work.db.QueryUtil.
 */
public final class QueryUtil {
    private QueryUtil() {
    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
