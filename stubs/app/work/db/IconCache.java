package app.work.db;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Stand-in for the lazily filled icon caches of material-icons under the name
 * app.work.db.IconCache: backIcon holds the back arrow once BackIcon has built it, checklistIcon
 * the checklist once MultiSelectIcon has.
 */
public final class IconCache {
    public static ImageVector backIcon;
    public static ImageVector checklistIcon;

    private IconCache() {
    }
}
