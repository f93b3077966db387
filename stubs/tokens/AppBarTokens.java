package tokens;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.TopAppBarSmallTokens;

/**
 * Stand-in for material3's TopAppBarSmallTokens under the name tokens.AppBarTokens: the colour
 * roles are the library's own; the elevations are its levels in dp (Level0 and Level2), as the
 * library keeps them only in Dp form.
 */
public final class AppBarTokens {
    public static final float ELEVATION = 0f;
    public static final float SCROLLED_ELEVATION = 3f;
    public static final ColorSchemeKeyTokens LEADING_ICON_COLOR = TopAppBarSmallTokens.INSTANCE.getLeadingIconColor();
    public static final ColorSchemeKeyTokens HEADLINE_COLOR = TopAppBarSmallTokens.INSTANCE.getHeadlineColor();
    public static final ColorSchemeKeyTokens TRAILING_ICON_COLOR = TopAppBarSmallTokens.INSTANCE.getTrailingIconColor();

    private AppBarTokens() {
    }
}
