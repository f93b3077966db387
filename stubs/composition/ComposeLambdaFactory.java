package composition;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Stand-in for Compose runtime's rememberComposableLambda(key, tracked = true, block) under the
 * name composition.ComposeLambdaFactory.create(composer, key, block).
 */
public final class ComposeLambdaFactory {
    private ComposeLambdaFactory() {
    }

    public static ComposableLambda create(Composer composer, int key, Object block) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
