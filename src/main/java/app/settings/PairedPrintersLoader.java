/*
 * Coroutine body that loads the paired Bluetooth printers and publishes them into Compose state.
 * create builds a fresh instance for each launch with the same context and state. invoke then runs
 * that instance once.
 */
package app.settings;

import android.content.Context;

import kotlin.ResultKt;

import com.quanetro.app.domain.printer.BluetoothPrinterManager;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PairedPrintersLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final MutableState pairedPrinters;

    public PairedPrintersLoader(Context context, MutableState pairedPrinters, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) shape used by invoke.
        super(2, continuation);
        this.context = context;
        this.pairedPrinters = pairedPrinters;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PairedPrintersLoader(this.context, this.pairedPrinters, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not otherwise read.
        return ((PairedPrintersLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        // No suspension point comes before this call, so the lookup runs on the calling
        // dispatcher, and the body finishes in one step.
        this.pairedPrinters.setValue(BluetoothPrinterManager.INSTANCE.getPairedPrinters(this.context));
        return Unit.INSTANCE;
    }
}
