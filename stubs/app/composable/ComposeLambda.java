package app.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under the name
 * app.composable.ComposeLambda, built with (tracked, key, block) in place of the library's
 * (key, tracked, block). It holds the real composable lambda that
 * ComposableLambdaKt.composableLambdaInstance(key, tracked, block) builds and hands every call on
 * to it, for content with no parameter, one (a scope) or two (a scope and a back-stack entry).
 */
@SuppressWarnings("rawtypes")
public final class ComposeLambda implements Function2, Function3, Function4 {
    private final ComposableLambda lambda;

    public ComposeLambda(boolean tracked, int key, Object block) {
        this.lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return lambda.invoke((Composer) composer, ((Number) changed).intValue());
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return lambda.invoke(p1, (Composer) composer, ((Number) changed).intValue());
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return lambda.invoke(p1, p2, (Composer) composer, ((Number) changed).intValue());
    }
}
