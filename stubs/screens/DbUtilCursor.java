package screens;

/** Stand-in for androidx.compose.ui.unit's Int.sp under the name screens.DbUtilCursor.sp; it hands on to N0.e_2.s0. */
public final class DbUtilCursor {
    private DbUtilCursor() {
    }

    public static long sp(int value) {
        return N0.e_2.s0(value);
    }
}
