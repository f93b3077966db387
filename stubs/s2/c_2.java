package s2;

import app.theme.AppPalette;
import app.theme.ThemeColors;

/**
 * Stand-in for the R8 name s2.c_2, the app palette accessor: a() gives the palette in use
 * (app.theme.ThemeColors.current()) with the four colours the extra-charge parts read, under their
 * R8 field names, packed as longs.
 */
public final class c_2 {
    /** Main colour: buttons and edit icons. */
    public final long e;
    /** Done / selected state. */
    public final long g;
    /** Delete. */
    public final long h;
    /** Body text. */
    public final long j;

    private c_2(AppPalette palette) {
        e = palette.primary;
        g = palette.success;
        h = palette.danger;
        j = palette.textPrimary;
    }

    public static c_2 a() {
        return new c_2(ThemeColors.current());
    }
}
