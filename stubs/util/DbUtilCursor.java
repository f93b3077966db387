package util;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Stand-in for the R8-merged static holder the first commit calls util.DbUtilCursor, member by
 * member: getCloseIcon is the material icon Icons.Filled.Close.
 */
public final class DbUtilCursor {
    private DbUtilCursor() {
    }

    public static ImageVector getCloseIcon() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }
}
