package util;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Stand-in for the R8-merged static holder the app calls util.DbUtilCursor, member by
 * member: getCloseIcon is the material icon Icons.Filled.Close; composableLambda is the compose
 * runtime's ComposableLambdaKt.composableLambda (tracked); sp is the unit's Int.sp, packed.
 */
public final class DbUtilCursor {
    private DbUtilCursor() {
    }

    public static ImageVector getCloseIcon() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    /** Typed as the caller takes it (a content lambda of the callee's form). */
    @SuppressWarnings("unchecked")
    public static <T> T composableLambda(Composer composer, int key, Object block) {
        return (T) ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

    public static long sp(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }
}
