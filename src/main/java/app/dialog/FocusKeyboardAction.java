/*
 * Handles a Compose keyboard action, typically the IME action of a text field, by dropping focus
 * and hiding the soft keyboard, then returns Unit. The KeyboardActionScope argument is only
 * null-checked and otherwise unused. Both collaborators are fixed at construction, and because
 * every branch is identical the result does not depend on the variant value.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keyboard action callback that runs the same steps for every variant: first FocusManager.clearFocus on the focus
 * manager, then hiding the keyboard if present. The variant only picks which identical branch
 * runs. Any value other than 0 to 4 lands in default.
 */
public final class FocusKeyboardAction implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Any int is accepted. The value affects only which switch label matches, never the outcome.
     */
    public final int variant;
    public final androidx.compose.ui.focus.FocusManager focusManager;
    /**
     * Nullable: a null controller simply skips the hide step in every branch.
     */
    public final androidx.compose.ui.platform.SoftwareKeyboardController keyboard;

    public FocusKeyboardAction(androidx.compose.ui.focus.FocusManager focusManager, androidx.compose.ui.platform.SoftwareKeyboardController keyboard, int variant) {
        this.variant = variant;
        this.focusManager = focusManager;
        this.keyboard = keyboard;
    }

    @Override // Function1
    public final Object invoke(Object scope) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int variant = this.variant;
        androidx.compose.ui.platform.SoftwareKeyboardController keyboard = this.keyboard;
        androidx.compose.ui.focus.FocusManager focusManager = this.focusManager;
        // The scope must be a KeyboardActionScope. Any other type throws ClassCastException before a
        // branch runs.
        androidx.compose.foundation.text.KeyboardActionScope keyboardActionScope = (androidx.compose.foundation.text.KeyboardActionScope) scope;
        switch (variant) {
            case 0:
                // checkNotNullParameter throws a NullPointerException naming the parameter. A null
                // focusManager or scope therefore fails before focus or keyboard state changes.
                Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
                Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
                // With force set to false, focus is cleared the normal way rather than being
                // forced away from a component that has captured it.
                focusManager.clearFocus(false);
                // keyboard may be null and is then skipped.
                if (keyboard != null) {
                    keyboard.hide();
                }
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
                Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
                focusManager.clearFocus(false);
                if (keyboard != null) {
                    keyboard.hide();
                }
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
                Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
                focusManager.clearFocus(false);
                if (keyboard != null) {
                    keyboard.hide();
                }
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
                Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
                focusManager.clearFocus(false);
                if (keyboard != null) {
                    keyboard.hide();
                }
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
                Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
                focusManager.clearFocus(false);
                if (keyboard != null) {
                    keyboard.hide();
                }
                return unit;
            // Reached for any variant outside 0 to 4, for example 7 or -1, and behaves exactly
            // like the numbered cases.
            default:
                Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
                Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
                focusManager.clearFocus(false);
                if (keyboard != null) {
                    keyboard.hide();
                }
                return unit;
        }
    }
}
