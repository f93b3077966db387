package internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the name internal.ContinuationImpl,
 * the base the app's coroutine bodies extend with (arity, completion).
 */
public abstract class ContinuationImpl extends SuspendLambda {
    protected ContinuationImpl(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
