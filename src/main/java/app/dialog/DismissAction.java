package app.dialog;

import android.os.SystemClock;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 guards onDismiss behind a loading flag. Kinds 1 to 8 clear a dialog flag and then run the
 * callback. Any other kind debounces clicks.
 */
public final class DismissAction implements Function0 {
    public final int kind;
    public final Function0 onDismiss;
    public final MutableState state;

    public DismissAction(Function0 onDismiss, MutableState state, int kind) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.state;
        Unit unit = Unit.INSTANCE;
        Function0 onDismiss = this.onDismiss;
        switch (this.kind) {
            case 0:
                R0.a.v(onDismiss, "$onDismiss");
                R0.a.v(state, "$isLoading$delegate");
                // The state must hold a Boolean. While it is true, the call does nothing.
                if (!((Boolean) state.getValue()).booleanValue()) {
                    onDismiss.invoke();
                    break;
                }
                break;
            case 1:
                R0.a.v(state, "$showStartConfirmDialog$delegate");
                // The flag is cleared before the callback runs, so a callback that sets it true
                // again keeps the dialog shown.
                state.setValue(Boolean.FALSE);
                onDismiss.invoke();
                break;
            case 2:
                R0.a.v(state, "$showFinishConfirmDialog$delegate");
                state.setValue(Boolean.FALSE);
                onDismiss.invoke();
                break;
            case 3:
                R0.a.v(state, "$showPauseConfirmDialog$delegate");
                state.setValue(Boolean.FALSE);
                onDismiss.invoke();
                break;
            case 4:
                R0.a.v(state, "$showResumeConfirmDialog$delegate");
                state.setValue(Boolean.FALSE);
                onDismiss.invoke();
                break;
            case 5:
                R0.a.v(state, "$showWaitingConfirmDialog$delegate");
                state.setValue(Boolean.FALSE);
                onDismiss.invoke();
                break;
            case 6:
                R0.a.v(state, "$showExpiredAlert$delegate");
                state.setValue(Boolean.FALSE);
                onDismiss.invoke();
                break;
            // Kinds 7 and 8 clear the same share-preview state and differ only in the callback
            // they run.
            case 7:
                R0.a.v(onDismiss, "$handleZelloShare");
                R0.a.v(state, "$showSharePreviewDialog$delegate");
                state.setValue(Boolean.FALSE);
                onDismiss.invoke();
                break;
            case 8:
                R0.a.v(onDismiss, "$handleShare");
                R0.a.v(state, "$showSharePreviewDialog$delegate");
                state.setValue(Boolean.FALSE);
                onDismiss.invoke();
                break;
            default:
                R0.a.v(onDismiss, "$onClick");
                R0.a.v(state, "$lastClickTime$delegate");
                // Ignores clicks that come within 400 ms of the last accepted one.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The state must hold a Number. With the last time at 1000, a click at 1400 is
                // dropped because a difference of 400 is not above 400. A click at 1401 runs and
                // stores 1401.
                if (elapsedRealtime - ((Number) state.getValue()).longValue() > 400L) {
                    state.setValue(Long.valueOf(elapsedRealtime));
                    onDismiss.invoke();
                    break;
                }
                break;
        }
        return unit;
    }
}
