package lambdas;

/**
 * Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under the name
 * lambdas.ComposeLambda, built with (tracked, key, block): the same stand-in as O.d_2.
 */
public final class ComposeLambda extends O.d_2 {
    public ComposeLambda(boolean tracked, int key, Object block) {
        super(tracked, key, block);
    }
}
