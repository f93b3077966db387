/*
 * Suspend lambda that shows a short Toast made of a fixed prefix and the exception's message.
 * There is no zawgyi flag, so the text is not passed through ZawgyiConverter and is shown as
 * written. invoke creates a copy and runs it once.
 */
package app.trips.ui;

import android.content.Context;
import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ZelloFailureToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Exception exception;

    public ZelloFailureToast(Context context, Exception exception, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.exception = exception;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown and no Toast is shown.
        ResultKt.throwOnFailure(result);
        // A null exception message is appended as the text "null".
        String msg = "Zello \u101e\u102d\u102f\u1037 \u1015\u102d\u102f\u1037\u101b\u1014\u103a \u1019\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b: " + exception.getMessage();
        // Must run on a thread with a Looper for the toast to show.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        CoroutineScope coroutineScope = (CoroutineScope) arg1;
        Continuation continuation = (Continuation) arg2;
        // The copy keeps only the context and exception, because this class has no flag.
        ZelloFailureToast failureToast = (ZelloFailureToast) create(coroutineScope, continuation);
        Unit value = Unit.INSTANCE;
        failureToast.invokeSuspend(value);
        return value;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ZelloFailureToast(context, exception, completion);
    }
}
