package icons;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Stand-in for the R8-merged icon holder the app calls icons.AppFlags: actionIcon is the
 * print button's icon, Icons.Filled.Print (config.AppFlags.getPrintIcon).
 */
public final class AppFlags {
    private AppFlags() {
    }

    public static ImageVector actionIcon() {
        return config.AppFlags.getPrintIcon();
    }
}
