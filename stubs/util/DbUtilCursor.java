package util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Stand-in for the R8-merged static holder the app calls util.DbUtilCursor: composableLambda is
 * the compose runtime's ComposableLambdaKt.composableLambda (tracked), typed as its caller takes it.
 */
public final class DbUtilCursor {
    private DbUtilCursor() {
    }

    /** Typed as the caller takes it (a content lambda of the callee's form). */
    @SuppressWarnings("unchecked")
    public static <T> T composableLambda(Composer composer, int key, Object block) {
        return (T) ComposableLambdaKt.composableLambda(composer, key, true, block);
    }
}
