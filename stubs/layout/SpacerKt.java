package layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Stand-in for foundation's Spacer(modifier) in the form Java calls it; it hands on to b_2.b. */
public final class SpacerKt {
    private SpacerKt() {
    }

    public static void Spacer(Modifier modifier, Composer composer) {
        androidx.compose.foundation.layout.b_2.b(modifier, composer);
    }
}
