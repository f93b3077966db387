package graphics;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Fixed icon and sample-text colours, packed as Compose Color values. They stay the same in both
 * themes: the info, copy and back icons sit on surfaces that are dark in either theme.
 */
public final class Color2 {
    private Color2() {
    }

    /** The "i" icons beside the settings titles. */
    public static final long INFO_TINT = ColorKt.Color(0xFF42A5F5L);
    /** The sample plate number in the settings preview. */
    public static final long PLATE_TEXT = ColorKt.Color(0xFFFFFFFFL);
    /** The copy icon beside the device ID. */
    public static final long COPY_TINT = ColorKt.Color(0xFF9E9E9EL);
    /** Fill of the hand-built icon paths; Icon replaces it with its tint. */
    public static final long VECTOR_FILL = ColorKt.Color(0xFF000000L);
    public static final long fillColor = VECTOR_FILL;
    public static final long backTint = ColorKt.Color(0xFFE0E0E0L);
    public static final long cancelTint = ColorKt.Color(0xFFEF5350L);
}
