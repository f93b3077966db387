package internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda, the base of a compiled suspend
 * lambda, under the name internal.ContinuationImpl that the first commit's coroutine bodies
 * extend: arity and completion hand on to SuspendLambda.
 */
public abstract class ContinuationImpl extends SuspendLambda {
    protected ContinuationImpl(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
