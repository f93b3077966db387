package db;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Stand-in for the compose runtime's ComposableLambdaKt.composableLambda under the name
 * db.DbUtilCursor.composableLambda: the remembered, tracked composable lambda of block.
 */
public final class DbUtilCursor {
    private DbUtilCursor() {
    }

    public static ComposableLambda composableLambda(Composer composer, int key, Object block) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }
}
