/*
 * Coroutine lambda body with no suspension point that reports how a print ended. invoke binds a
 * copy to the continuation through create and runs invokeSuspend, which sets isPrinting to false
 * and checks result through Results.exceptionOrNull. On success it shows a short toast and closes
 * the preview dialog state. On failure it shows a long toast with the error's message appended.
 */
package app.trips.ui;

import app.geo.ZawgyiConverter;

import kotlin.ResultKt;

import core.Results;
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
 * Coroutine block that clears the printing state and shows a toast chosen by whether result is a
 * failure.
 */
public final class PrintResultToastAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Any value for which Results.exceptionOrNull returns null is treated as success.
     */
    public final Object result;
    public final Context context;
    public final MutableState isPrinting;
    public final boolean isMyanmar;
    public final MutableState showPrintPreviewDialog;

    public PrintResultToastAction(Object result, Context context, MutableState isPrinting, boolean isMyanmar,
            MutableState showPrintPreviewDialog, Continuation completion) {
        super(2, completion);
        this.result = result;
        this.context = context;
        this.isPrinting = isPrinting;
        this.isMyanmar = isMyanmar;
        this.showPrintPreviewDialog = showPrintPreviewDialog;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create ignores value and copies every captured field, so each invocation sees the same
        // result and states.
        return new PrintResultToastAction(this.result, this.context, this.isPrinting, this.isMyanmar, this.showPrintPreviewDialog, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PrintResultToastAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // isPrinting is cleared on both outcomes.
        this.isPrinting.setValue(Boolean.FALSE);
        // Example: a result carrying an exception sets failed to true and takes the else branch,
        // while any other value takes the success branch.
        boolean failed = Results.exceptionOrNull(this.result) != null;
        Context context = this.context;
        if (!failed) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, ZawgyiConverter.convert("\u1015\u101b\u1004\u103a\u1010\u102c\u101e\u102d\u102f\u1037 \u1005\u101c\u1005\u103a \u1015\u102d\u102f\u1037\u1006\u1031\u102c\u1004\u103a\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e!", this.isMyanmar), 0).show();
            // showPrintPreviewDialog is cleared only on success. The failure branch leaves it unchanged.
            this.showPrintPreviewDialog.setValue(Boolean.FALSE);
        } else {
            String message = ZawgyiConverter.convert("\u1015\u101b\u1004\u103a\u1010\u102c \u1001\u103b\u102d\u1010\u103a\u1006\u1000\u103a\u1019\u103e\u102f \u1019\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b", this.isMyanmar);
            Throwable error = Results.exceptionOrNull(this.result);
            // Duration 1 is Toast.LENGTH_LONG. The exception is read a second time here, and if
            // that read gives null the text null is appended.
            Toast.makeText(context, message + ": " + (error != null ? error.getMessage() : null), 1).show();
        }
        return Unit.INSTANCE;
    }
}
