package config;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PrintKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Stand-in for the R8-merged static holder the app calls config.AppFlags, member by
 * member: getPrintIcon is the material icon Icons.Filled.Print.
 */
public final class AppFlags {
    private AppFlags() {
    }

    public static ImageVector getPrintIcon() {
        return PrintKt.getPrint(Icons.Filled.INSTANCE);
    }
}
