package z0;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.GenericFontFamily;

/**
 * Stand-in for androidx.compose.ui.text.font.FontFamily's companion (R8 name z0.s_2), member by
 * member: h is FontFamily.Monospace.
 */
public final class s_2 {
    public static final GenericFontFamily h = FontFamily.Companion.getMonospace();

    private s_2() {
    }
}
