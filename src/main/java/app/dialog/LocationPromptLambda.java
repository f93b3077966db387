/*
 * Draws one of two OptionButtons in a location prompt, chosen by the captured variant: a GPS
 * button or a settings button. Both buttons get a SettingsNavigationAction built from the same
 * context and dialogState. They differ only in the selector passed to that action, their label and
 * their theme colour. invoke only unpacks the Composer and change flags and delegates to
 * showLocationPrompt.
 */
package app.dialog;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.theme.ThemeColors;
import app.trip.SettingsNavigationAction;
import app.trip.ui.ButtonsKt;

import kotlin.Unit;

public final class LocationPromptLambda implements Function2 {
    public final Context context;
    public final MutableState dialogState;
    // 0: GPS settings button, otherwise the app settings button
    public final int variant;

    public LocationPromptLambda(Context context, MutableState dialogState, int variant) {
        this.variant = variant;
        this.context = context;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Case 0 and default take the same path; the variant is only told apart inside
        // showLocationPrompt.
        switch (this.variant) {
            case 0:
            default:
                showLocationPrompt(composer, changed);
                return Unit.INSTANCE;
        }
    }

    public final void showLocationPrompt(Composer composer, int changed) {
        switch (this.variant) {
            case 0:
                // Only when changed & 11 equals 2 does getSkipping() decide whether the button is
                // drawn. Any other value, for example 3, always draws it.
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    long gpsBtnColor = ThemeColors.current().gpsBtnColor;
                    // A new SettingsNavigationAction with selector 1 is created on each draw, and
                    // the colour is read from ThemeColors.current() at that moment.
                    ButtonsKt.OptionButton("GPS \u1016\u103d\u1004\u1037\u103a\u1019\u100a\u103a", new SettingsNavigationAction(this.context, this.dialogState, 1), null, gpsBtnColor, false, false, composer, 6, 52);
                    return;
                }
                // Reached only when the button is not drawn, so each call either emits the button
                // or skips the group, never both.
                composer.skipToGroupEnd();
                return;
            default:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    long settingsBtnColor = ThemeColors.current().settingsBtnColor;
                    // Same shape as the GPS branch, but with selector 2 and settingsBtnColor.
                    ButtonsKt.OptionButton("Settings \u101e\u102d\u102f\u1037\u101e\u103d\u102c\u1038\u1019\u100a\u103a", new SettingsNavigationAction(this.context, this.dialogState, 2), null, settingsBtnColor, false, false, composer, 6, 52);
                    return;
                }
                composer.skipToGroupEnd();
                return;
        }
    }
}
