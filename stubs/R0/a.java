package R0;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for the R8-merged static holder R0.a, member by member: M is Room's
 * CursorUtil.getColumnIndexOrThrow, o Intrinsics.areEqual, v Intrinsics.checkNotNullParameter.
 */
public final class a {
    private a() {
    }

    public static int M(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static boolean o(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void v(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
