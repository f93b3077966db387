package theme;

import app.theme.AppPalette;
import app.theme.ThemeColors;

/**
 * Stand-in for the app palette accessor (R8 name s2.c_2): current() gives the palette in use
 * (app.theme.ThemeColors.current()) with the four colours the extra-charge parts read, packed as
 * longs.
 */
public final class ExtraChargeColors {
    /** Main colour: buttons and edit icons. */
    public final long primary;
    /** Done / selected state. */
    public final long success;
    /** Delete. */
    public final long danger;
    /** Body text. */
    public final long textPrimary;

    private ExtraChargeColors(AppPalette palette) {
        primary = palette.primary;
        success = palette.success;
        danger = palette.danger;
        textPrimary = palette.textPrimary;
    }

    public static ExtraChargeColors current() {
        return new ExtraChargeColors(ThemeColors.current());
    }
}
