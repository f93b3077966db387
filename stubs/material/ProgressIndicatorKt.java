package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Stand-in for material3's CircularProgressIndicator under the name
 * material.ProgressIndicatorKt.circularIndicator; it hands on to ProgressIndicator.show.
 */
public final class ProgressIndicatorKt {
    private ProgressIndicatorKt() {
    }

    public static void circularIndicator(Modifier modifier, long color, int strokeWidth, long trackColor, int strokeCap,
            Composer composer, int changed, int defaults) {
        ProgressIndicator.show(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults);
    }
}
