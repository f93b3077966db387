/*
 * Suspend lambda that shows a short Toast reporting a failure. The toast text is a fixed message,
 * passed through ZawgyiConverter with the zawgyi flag, followed by the exception's message. invoke
 * builds a fresh instance through create and runs its body once, and the body never suspends.
 */
package app.trips.ui;

import android.content.Context;
import android.widget.Toast;


import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.geo.ZawgyiConverter;
import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SyncFailureRetryToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Exception exception;
    public final boolean zawgyi;

    public SyncFailureRetryToast(Context context, Exception exception, boolean zawgyi, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.exception = exception;
        this.zawgyi = zawgyi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value delivered to the coroutine is a failure, before any Toast is made.
        ResultKt.throwOnFailure(result);
        // If the exception has no message, string concatenation appends the text "null".
        String msg = ZawgyiConverter.convert(
                "\u1005\u101c\u1005\u103a \u1015\u103c\u1004\u103a\u1006\u1004\u103a\u101b\u1014\u103a \u1019\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b",
                zawgyi
        ) + ": " + exception.getMessage();
        // Toast.show needs a thread with a Looper, so this body must run on such a thread, usually
        // the main one.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        CoroutineScope coroutineScope = (CoroutineScope) arg1;
        Continuation continuation = (Continuation) arg2;
        // create copies the context, exception and flag into a new instance bound to the given
        // continuation. The scope argument is not stored.
        SyncFailureRetryToast retryToast = (SyncFailureRetryToast) create(coroutineScope, continuation);
        Unit value = Unit.INSTANCE;
        retryToast.invokeSuspend(value);
        return value;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SyncFailureRetryToast(context, exception, zawgyi, completion);
    }
}
