package R0;

import app.theme.ThemeColors;

/**
 * Stand-in for the R8-merged static holder R0.a. Only its app colour getters are here (Z, a0, b0,
 * d0): each returns a role of the app palette (app.theme.ThemeColors.current()) packed as a long.
 */
public final class a {
    private a() {
    }

    /** Heading of the notification prompt. */
    public static long Z() {
        return ThemeColors.current().danger;
    }

    /** Warning headings (GPS off, trip cannot start). */
    public static long a0() {
        return ThemeColors.current().warning;
    }

    /** Heading of the data confirmation. */
    public static long b0() {
        return ThemeColors.current().primary;
    }

    /** Body text of the prompts. */
    public static long d0() {
        return ThemeColors.current().textSecondary;
    }
}
