/*
 * Coroutine lambda body with no suspension point: invoke binds a fresh copy to the given
 * continuation through create and runs invokeSuspend on it. invokeSuspend writes false into the
 * shared isPrinting state, then shows a short toast made of a label passed through
 * ZawgyiConverter.convert, a colon, and the error's message.
 */
package app.trips.ui;

import app.geo.ZawgyiConverter;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.widget.Toast;


/**
 * Coroutine block that ends the printing state and reports a print error in a short toast.
 */
public final class PrintFailureToastAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Exception error;
    public final MutableState isPrinting;
    public final boolean isMyanmar;

    public PrintFailureToastAction(Context context, Exception error, MutableState isPrinting, boolean isMyanmar,
            Continuation completion) {
        // Arity 2 matches the Function2 contract of invoke, which takes a scope and a
        // continuation.
        super(2, completion);
        this.context = context;
        this.error = error;
        this.isPrinting = isPrinting;
        this.isMyanmar = isMyanmar;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored, and every captured field is carried into the copy
        // unchanged.
        return new PrintFailureToastAction(this.context, this.error, this.isPrinting, this.isMyanmar, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PrintFailureToastAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke always passes Unit here, so this throws only if the block is resumed with a
        // failed Result.
        ResultKt.throwOnFailure(obj);
        // The printing state is cleared before the toast so the UI leaves its printing state even if
        // showing the toast fails.
        this.isPrinting.setValue(Boolean.FALSE);
        // A null error message is concatenated as the text null.
        String message = ZawgyiConverter.convert("\u1015\u101b\u1004\u1037\u103a\u1011\u102f\u1010\u103a\u101b\u1014\u103a \u1019\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b", this.isMyanmar) + ": " + this.error.getMessage();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.context, message, 0).show();
        return Unit.INSTANCE;
    }
}
