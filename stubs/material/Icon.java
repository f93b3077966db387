package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Stand-in for material3's Icon(imageVector, contentDescription, modifier, tint) under the name
 * material.Icon.draw and material.Icon.icon, in its compiled form; it hands on to D.D0_2.b.
 */
public final class Icon {
    private Icon() {
    }

    public static void draw(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        D.D0_2.b(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }

    public static void icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        D.D0_2.b(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
