package font;

import androidx.compose.ui.text.font.FontWeight;

/** Stand-in for FontWeight.Bold under the name font.ButtonSpec.bold. */
public final class ButtonSpec {
    public static final FontWeight bold = FontWeight.Companion.getBold();

    private ButtonSpec() {
    }
}
