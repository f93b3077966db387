/*
 * Runs a one-off check as a coroutine body. When enabled and the numeric gpsState value is 2 or
 * more, it shows a long Toast once and records that in warnedState. Create copies the captured
 * values into a fresh instance for each launch, and invoke builds that instance and runs its body
 * straight away. InvokeSuspend does all the work without suspending. Because warnedState outlives
 * each launch, later launches find it set and show nothing.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.geo.ZawgyiConverter;

import android.content.Context;
import android.widget.Toast;
import kotlin.ResultKt;


public final class PureBlackHudWarning extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final Context context;
    public final androidx.compose.runtime.State gpsState;
    /**
     * Flag shared across launches. It is only ever set to true here, so the Toast appears at most
     * once while this state lives.
     */
    public final androidx.compose.runtime.MutableState warnedState;
    public final boolean showMessage;

    public PureBlackHudWarning(
            boolean enabled,
            Context context,
            androidx.compose.runtime.State gpsState,
            androidx.compose.runtime.MutableState warnedState,
            boolean showMessage,
            Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.context = context;
        this.gpsState = gpsState;
        this.warnedState = warnedState;
        this.showMessage = showMessage;
    }

    /**
     * Builds a new instance with the same five captured values and the given continuation. The
     * scope argument is not stored.
     */
    @Override
    public final Continuation create(Object object, Continuation continuation) {
        androidx.compose.runtime.MutableState warnedState = this.warnedState;
        boolean showMessage = this.showMessage;
        return new PureBlackHudWarning(this.enabled, this.context, this.gpsState, warnedState, showMessage, continuation);
    }

    /**
     * Runs the body synchronously on the new instance and returns Unit whatever invokeSuspend
     * returns.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        PureBlackHudWarning warning = (PureBlackHudWarning)this.create((CoroutineScope)object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        warning.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, so the check below only runs on success.
        ResultKt.throwOnFailure(object);
        // With enabled set, a value of 1 does nothing, while 2 or 3 goes on to the once-only
        // check. The cast throws if the state holds anything other than a Number.
        if (this.enabled && ((Number) this.gpsState.getValue()).intValue() >= 2) {
            androidx.compose.runtime.MutableState warnedState = this.warnedState;
            // Warn only once.
            if (!(Boolean) warnedState.getValue()) {
                // The flag is set before the message is built and shown, so even if showing fails
                // the warning is not tried again.
                warnedState.setValue(Boolean.TRUE);
                // The fixed message and showMessage both go to ZawgyiConverter.convert, and its
                // result is the Toast text.
                String message = ZawgyiConverter.convert("\u26a0\ufe0f \u1005\u1000\u103a\u1021\u1015\u1030\u1001\u103b\u102d\u1014\u103a \u1019\u103c\u1004\u1037\u103a\u1010\u1000\u103a\u1014\u1031\u101e\u1016\u103c\u1004\u1037\u103a \u1018\u1000\u103a\u1011\u101b\u102e\u101e\u1000\u103a\u101e\u102c\u1005\u1031\u101b\u1014\u103a Pure Black HUD \u1019\u102f\u1012\u103a\u101e\u102d\u102f\u1037 \u1021\u101c\u102d\u102f\u1021\u101c\u103b\u1031\u102c\u1000\u103a \u1015\u103c\u1031\u102c\u1004\u103a\u1038\u101c\u1032\u101c\u102d\u102f\u1000\u103a\u1015\u102b\u101e\u100a\u103a",
                        this.showMessage);
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
            }
        }
        return Unit.INSTANCE;
    }
}
