/*
 * Coroutine body that sets a boolean Compose state to true when it runs. invoke builds a fresh
 * copy bound to the given continuation through create and runs it at once, and invokeSuspend never
 * suspends, so the caller gets Unit back directly.
 */
package app.trip;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

public final class FlagSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState flagState;

    public FlagSetter(MutableState flagState, Continuation continuation) {
        super(2, continuation);
        this.flagState = flagState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FlagSetter(this.flagState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        FlagSetter flagSetter = (FlagSetter) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        flagSetter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown here, before the state is touched.
        ResultKt.throwOnFailure(result);
        this.flagState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
