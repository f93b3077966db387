package app.dialog;

import android.content.Context;

import app.geo.ZawgyiConverter;
import app.trip.ui.ButtonsKt;

public final class SettingsSaveAction implements E2.e_2 {
    public final boolean enabled;
    public final W.f_2 focusManager;
    public final o0.S0_2 keyboardState;
    public final Context context;
    public final G.i0_2 nameState;
    public final G.i0_2 valueState;
    public final G.i0_2 thirdFieldState;
    public final G.i0_2 fourthFieldState;
    public final G.i0_2 fifthFieldState;

    /**
     * Parameter order differs from field order: enabled comes last here, and context comes first.
     */
    public SettingsSaveAction(Context context, G.i0_2 nameState, G.i0_2 valueState, G.i0_2 thirdFieldState, G.i0_2 fourthFieldState, G.i0_2 fifthFieldState, W.f_2 focusManager, o0.S0_2 keyboardState, boolean enabled) {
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
        G.m_2 composer = (G.m_2) composerObj;
        if ((((Number) changedObj).intValue() & 11) != 2 || !((G.q_2) composer).H()) {
            // The label goes through ZawgyiConverter with the enabled flag before it is shown.
            String label = ZawgyiConverter.convert("သိမ်းဆည်းမည်", this.enabled);
            long current = s2.c_2.a().e;
            // A new SubmitAction is built on every draw, carrying the same nine values this action
            // holds.
            SubmitAction submitAction = new SubmitAction(this.context, this.nameState, this.valueState, this.thirdFieldState, this.fourthFieldState, this.fifthFieldState, this.focusManager, this.keyboardState, this.enabled);
            ButtonsKt.OptionButton(label, submitAction, null, current, false, false, composer, 0, 52);
        } else {
            ((G.q_2) composer).V();
        }
        return t2.k_2.a;
    }
}
