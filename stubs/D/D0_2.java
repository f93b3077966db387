package D;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Stand-in for androidx.compose.material3.IconKt (R8 name D.D0_2): b is Icon(imageVector,
 * contentDescription, modifier, tint) in its compiled form, with the caller's changed and default
 * flags, handed on through Material3Calls.icon, for the app's Kotlin and the licence texts, which
 * keep their code as it is; the tint may be a boxed Color.
 */
public final class D0_2 {
    private D0_2() {
    }

    public static void b(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        Material3Calls.icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /** The same Icon with a tint given as a Color. */
    public static void b(androidx.compose.ui.graphics.vector.ImageVector imageVector, String contentDescription, androidx.compose.ui.Modifier modifier, Object tint, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        b(imageVector, contentDescription, modifier, LicenseCalls.colorOf(tint), composer, changed, defaults);
    }
}
