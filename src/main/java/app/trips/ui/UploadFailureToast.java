/*
 * Suspend lambda that shows a short Toast when an upload fails. The text is a fixed message passed
 * through ZawgyiConverter with the zawgyi flag, followed by ": " and the exception's message.
 * invoke creates a copy bound to the given continuation and runs it once.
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

public final class UploadFailureToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Exception exception;
    public final boolean zawgyi;

    public UploadFailureToast(Context context, Exception exception, boolean zawgyi, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.exception = exception;
        this.zawgyi = zawgyi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before anything is shown.
        ResultKt.throwOnFailure(result);
        // The fixed text differs from the sync toasts, and a missing exception message appears as
        // "null".
        String msg = ZawgyiConverter.convert(
                "\u1019\u103b\u103e\u101d\u1031\u101b\u1014\u103a \u1019\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b",
                zawgyi
        ) + ": " + exception.getMessage();
        // Toast.show must be called on a thread that has a Looper.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        CoroutineScope coroutineScope = (CoroutineScope) arg1;
        Continuation continuation = (Continuation) arg2;
        // create carries over the context, exception and flag, and drops the scope argument.
        UploadFailureToast failureToast = (UploadFailureToast) create(coroutineScope, continuation);
        Unit value = Unit.INSTANCE;
        failureToast.invokeSuspend(value);
        return value;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UploadFailureToast(context, exception, zawgyi, completion);
    }
}
