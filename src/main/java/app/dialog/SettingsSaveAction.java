package app.dialog;

import android.content.Context;

import app.geo.ZawgyiConverter;
import app.trip.ui.ButtonsKt;

public final class SettingsSaveAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean enabled;
    public final androidx.compose.ui.focus.FocusManager focusManager;
    public final androidx.compose.ui.platform.SoftwareKeyboardController keyboardState;
    public final Context context;
    public final androidx.compose.runtime.MutableState nameState;
    public final androidx.compose.runtime.MutableState valueState;
    public final androidx.compose.runtime.MutableState thirdFieldState;
    public final androidx.compose.runtime.MutableState fourthFieldState;
    public final androidx.compose.runtime.MutableState fifthFieldState;

    /**
     * Parameter order differs from field order: enabled comes last here, and context comes first.
     */
    public SettingsSaveAction(Context context, androidx.compose.runtime.MutableState nameState, androidx.compose.runtime.MutableState valueState, androidx.compose.runtime.MutableState thirdFieldState, androidx.compose.runtime.MutableState fourthFieldState, androidx.compose.runtime.MutableState fifthFieldState, androidx.compose.ui.focus.FocusManager focusManager, androidx.compose.ui.platform.SoftwareKeyboardController keyboardState, boolean enabled) {
        this.enabled = enabled;
        this.focusManager = focusManager;
        this.keyboardState = keyboardState;
        this.context = context;
        this.nameState = nameState;
        this.valueState = valueState;
        this.thirdFieldState = thirdFieldState;
        this.fourthFieldState = fourthFieldState;
        this.fifthFieldState = fifthFieldState;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        if ((((Number) changedObj).intValue() & 11) != 2 || !composer.getSkipping()) {
            // The label goes through ZawgyiConverter with the enabled flag before it is shown.
            String label = ZawgyiConverter.convert("သိမ်းဆည်းမည်", this.enabled);
            long current = s2.c_2.a().e;
            // A new SubmitAction is built on every draw, carrying the same nine values this action
            // holds.
            SubmitAction submitAction = new SubmitAction(this.context, this.nameState, this.valueState, this.thirdFieldState, this.fourthFieldState, this.fifthFieldState, this.focusManager, this.keyboardState, this.enabled);
            ButtonsKt.OptionButton(label, (kotlin.jvm.functions.Function0) submitAction, null, current, false, false, composer, 0, 52);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
