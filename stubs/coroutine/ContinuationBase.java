package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under the name
 * coroutine.ContinuationBase: the state object of a compiled suspend function, built with its
 * completion.
 */
public abstract class ContinuationBase extends ContinuationImpl {
    @SuppressWarnings("unchecked")
    protected ContinuationBase(Continuation completion) {
        super(completion);
    }
}
