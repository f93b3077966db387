package app.theme;

/**
 * The app palette as Java code reads it. Each field holds a Compose Color in its packed form (what
 * Color.value holds, not 0xAARRGGBB), which is the long colour argument Java passes to Text, Icon
 * and the other composables. AppPalette fills these fields and gives Kotlin the same colours as
 * Color properties under the same names.
 *
 * The first seventeen are the palette's own roles; the rest are the names screens use for one of
 * them, set here so that every name keeps pointing at its role.
 */
public abstract class PackedColors {
    public final long background;
    public final long surface;
    public final long surfaceVariant;
    public final long border;
    public final long divider;
    public final long primary;
    public final long onPrimary;
    public final long secondary;
    public final long accent;
    public final long onAccent;
    public final long textPrimary;
    public final long textSecondary;
    public final long muted;
    public final long success;
    public final long warning;
    public final long danger;
    public final long info;

    public final long primaryColor;
    public final long gpsBtnColor;
    public final long settingsBtnColor;
    public final long textColor;
    public final long primaryText;
    public final long actionColor;
    public final long contentColor;
    public final long secondaryText;
    public final long label;
    public final long outline;
    public final long cardBorder;
    public final long cardBackground;
    public final long headerColor;
    public final long negative;
    public final long deleteColor;
    public final long error;
    public final long positive;
    public final long inProgress;
    public final long paused;
    public final long statusActive;
    public final long onStatusActive;
    public final long inactive;
    public final long iconColor;

    protected PackedColors(long background, long surface, long surfaceVariant, long border, long divider,
            long primary, long onPrimary, long secondary, long accent, long onAccent, long textPrimary,
            long textSecondary, long muted, long success, long warning, long danger, long info) {
        this.background = background;
        this.surface = surface;
        this.surfaceVariant = surfaceVariant;
        this.border = border;
        this.divider = divider;
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
        this.accent = accent;
        this.onAccent = onAccent;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.muted = muted;
        this.success = success;
        this.warning = warning;
        this.danger = danger;
        this.info = info;

        // The GPS prompt's "turn on" button is the main action; its "settings" button the lesser one.
        primaryColor = primary;
        gpsBtnColor = primary;
        settingsBtnColor = secondary;
        textColor = textPrimary;
        primaryText = textPrimary;
        // Close icons and the labels on the fixed dark gallery button.
        actionColor = textPrimary;
        contentColor = textPrimary;
        secondaryText = textSecondary;
        label = textSecondary;
        outline = border;
        cardBorder = border;
        cardBackground = surface;
        headerColor = surface;
        negative = danger;
        deleteColor = danger;
        error = danger;
        positive = success;
        // Trip states: a running trip shows as success, a paused one as warning.
        inProgress = success;
        paused = warning;
        // Selected extra charges and other "on" badges.
        statusActive = accent;
        onStatusActive = onAccent;
        inactive = muted;
        iconColor = accent;
    }
}
