package k2;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Stand-in for the R8-merged static holder k2.h_2, member by member: d is the
 * cache of the hand-built Filled.Image icon; g the licence dialog's HorizontalDivider.
 */
public final class h_2 {
    public static ImageVector d;

    private h_2() {
    }

    /** HorizontalDivider(color): the modifier and thickness the mask drops stay material3's. */
    public static void g(androidx.compose.ui.Modifier modifier, float thickness, Object color, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        D.LicenseCalls.divider(color, composer, 0);
    }
}
