package icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Stand-in for the start of a vector icon's path under the name icons.IconPaths: newPath is a new
 * PathBuilder moved to (x, y). The int R8 gave it names its merged class and means nothing here.
 */
public final class IconPaths {
    private IconPaths() {
    }

    public static PathBuilder newPath(int mergedClassId, float x, float y) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        return builder;
    }
}
