package app.dialog;

public final class FocusClearKeyboardAction implements E2.c_2 {
    public final int mode;
    public final W.f_2 focusManager;

    /**
     * focusManager is cast to W.g_2 only when invoked, so another implementation fails at that
     * point.
     */
    public FocusClearKeyboardAction(W.f_2 focusManager, int mode) {
        this.mode = mode;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        t2.k_2 unit = t2.k_2.a;
        int mode = this.mode;
        W.f_2 focusManager = this.focusManager;
        x.b0_2 keyboardActionScope = (x.b0_2) scopeObj;
        // Both modes run the same steps: check both arguments with R0.a.v, then call c(1).
        switch (mode) {
            case 0:
                R0.a.v(focusManager, "$focusManager");
                R0.a.v(keyboardActionScope, "$this$KeyboardActions");
                ((W.g_2) focusManager).c(1);
                return unit;
            default:
                R0.a.v(focusManager, "$focusManager");
                R0.a.v(keyboardActionScope, "$this$KeyboardActions");
                ((W.g_2) focusManager).c(1);
                return unit;
        }
    }
}
