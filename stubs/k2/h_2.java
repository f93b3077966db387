package k2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.filled.BatterySaverKt;

/**
 * Stand-in for the R8-merged static holder k2.h_2, member by member: Q is the icon Icons.Filled.Edit, O the icon Icons.Filled.BatterySaver,
 * d the cache of the hand-built Filled.Image icon.
 */
public final class h_2 {
    public static ImageVector d;

    private h_2() {
    }

    public static ImageVector Q() {
        return EditKt.getEdit(Icons.Filled.INSTANCE);
    }

    public static ImageVector O() {
        return BatterySaverKt.getBatterySaver(Icons.Filled.INSTANCE);
    }

    /** HorizontalDivider(color): the modifier and thickness the mask drops stay material3's. */
    public static void g(androidx.compose.ui.Modifier modifier, float thickness, Object color, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        D.LicenseCalls.divider(color, composer, 0);
    }
}
