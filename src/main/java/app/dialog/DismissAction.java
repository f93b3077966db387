/*
 * Runs a click or dismiss callback with a side effect on a MutableState, selected by kind. Kind 0
 * calls onDismiss only while the state holds false. Kinds 1 to 8 first write Boolean.FALSE into
 * the state and then call onDismiss. Any other kind treats the state as the time of the last
 * accepted click and drops repeats. ButtonLambda builds this with kinds 1 to 6 and keeps it in the
 * composer's remembered slots.
 */
package app.dialog;

import android.os.SystemClock;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DismissAction implements Function0 {
    /**
     * Kinds above 8 and negative kinds both reach the default debounce branch.
     */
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
                Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
                Intrinsics.checkNotNullParameter(state, "$isLoading$delegate");
                // The state must hold a Boolean here; while it is true, the call does nothing.
                if (!((Boolean) state.getValue()).booleanValue()) {
                    onDismiss.invoke();
                    break;
                }
                break;
            // Kinds 1 to 6 differ only in the name given to checkNotNullParameter. Unlike kinds 0,
            // 7 and 8, these kinds do not check onDismiss.
            case 1:
                Intrinsics.checkNotNullParameter(state, "$showStartConfirmDialog$delegate");
                // The flag is cleared before the callback runs, so the state already reads false
                // when onDismiss runs, and it stays false even if onDismiss throws.
                state.setValue(Boolean.FALSE);
                onDismiss.invoke();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(state, "$showFinishConfirmDialog$delegate");
                state.setValue(Boolean.FALSE);
                onDismiss.invoke();
                break;
            case 3:
                Intrinsics.checkNotNullParameter(state, "$showPauseConfirmDialog$delegate");
                state.setValue(Boolean.FALSE);
                onDismiss.invoke();
                break;
            case 4:
                Intrinsics.checkNotNullParameter(state, "$showResumeConfirmDialog$delegate");
                state.setValue(Boolean.FALSE);
                onDismiss.invoke();
                break;
            case 5:
                Intrinsics.checkNotNullParameter(state, "$showWaitingConfirmDialog$delegate");
                state.setValue(Boolean.FALSE);
                onDismiss.invoke();
                break;
            case 6:
                Intrinsics.checkNotNullParameter(state, "$showExpiredAlert$delegate");
                state.setValue(Boolean.FALSE);
                onDismiss.invoke();
                break;
            case 7:
                Intrinsics.checkNotNullParameter(onDismiss, "$handleZelloShare");
                Intrinsics.checkNotNullParameter(state, "$showSharePreviewDialog$delegate");
                state.setValue(Boolean.FALSE);
                onDismiss.invoke();
                break;
            case 8:
                Intrinsics.checkNotNullParameter(onDismiss, "$handleShare");
                Intrinsics.checkNotNullParameter(state, "$showSharePreviewDialog$delegate");
                state.setValue(Boolean.FALSE);
                onDismiss.invoke();
                break;
            default:
                Intrinsics.checkNotNullParameter(onDismiss, "$onClick");
                Intrinsics.checkNotNullParameter(state, "$lastClickTime$delegate");
                // Ignores clicks that come within 400 ms of the last accepted one.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // A click is accepted only when more than 400 ms have passed. With a stored 1000,
                // a click at 1300 is ignored and so is one at 1400, while one at 1401 runs and
                // becomes the new stored time. The state must hold a Number of milliseconds on the
                // elapsedRealtime clock.
                if (elapsedRealtime - ((Number) state.getValue()).longValue() > 400L) {
                    // The time is stored before the callback runs, so a second click that the
                    // callback triggers at once is already debounced.
                    state.setValue(Long.valueOf(elapsedRealtime));
                    onDismiss.invoke();
                    break;
                }
                break;
        }
        return unit;
    }
}
