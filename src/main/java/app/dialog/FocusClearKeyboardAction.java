/*
 * Wraps a keyboard-action handler as a Function1 over a KeyboardActionScope. On each invocation it
 * null-checks the stored FocusManager and the scope, then passes the manager and the value 1 to
 * W.g_2.c and returns Unit.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

public final class FocusClearKeyboardAction implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Set from the constructor's second argument; the constructor takes focusManager first, the
     * reverse of the field order.
     */
    public final int mode;
    public final androidx.compose.ui.focus.FocusManager focusManager;

    /**
     * focusManager moves on to the next field when invoked, through W.g_2, as any FocusManager
     * allows.
     */
    public FocusClearKeyboardAction(androidx.compose.ui.focus.FocusManager focusManager, int mode) {
        this.mode = mode;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int mode = this.mode;
        androidx.compose.ui.focus.FocusManager focusManager = this.focusManager;
        // A scope of another type fails this cast with ClassCastException before any null check
        // runs. A null scope passes the cast and is then rejected by checkNotNullParameter.
        androidx.compose.foundation.text.KeyboardActionScope keyboardActionScope = (androidx.compose.foundation.text.KeyboardActionScope) scopeObj;
        // Both modes run the same steps: check both arguments with Intrinsics.checkNotNullParameter, then call c(1).
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
                Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
                W.g_2.c(focusManager, 1);
                return unit;
            default:
                Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
                Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
                W.g_2.c(focusManager, 1);
                return unit;
        }
    }
}
