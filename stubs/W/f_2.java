package W;

import androidx.compose.ui.focus.FocusManager;

/**
 * Stand-in for compose-ui's FocusManager helpers (R8 name W.f_2): a is clearFocus() with its
 * default argument put back, for the licence dialog's submit action, which keeps its code as it is
 * (other callers call clearFocus(false) themselves).
 */
public final class f_2 {
    private f_2() {
    }

    public static void a(FocusManager focusManager) {
        focusManager.clearFocus(false);
    }
}
