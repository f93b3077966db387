/*
 * Click action that switches the app's text encoding choice. It updates the shared Compose state,
 * saves the choice under "pref_language" and shows a short toast. The variant, fixed at
 * construction, decides between the two encodings.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class LanguageOptionAction implements Function0 {
    public final int variant;
    public final SharedPreferences prefs;
    public final Context context;
    public final MutableState selectedLanguage;

    /**
     * The caller passes 0 for Unicode and any other value for Zawgyi.
     */
    public LanguageOptionAction(SharedPreferences prefs, Context context, MutableState selectedLanguage, int variant) {
        this.variant = variant;
        this.prefs = prefs;
        this.context = context;
        this.selectedLanguage = selectedLanguage;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        // Variant 0 switches to Unicode, any other variant to Zawgyi.
        switch (this.variant) {
            case 0:
                MutableState mutableState = this.selectedLanguage;
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(mutableState, "$selectedLanguage$delegate");
                // The state is set first, so the UI recomposes with the new choice straight away.
                mutableState.setValue("UNICODE");
                // apply() writes the preference in the background and does not report failure.
                this.prefs.edit().putString("pref_language", "UNICODE").apply();
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, "\u101a\u1030\u1014\u102e\u1000\u102f\u1012\u103a \u1016\u1031\u102c\u1004\u1037\u103a \u1015\u103c\u1031\u102c\u1004\u103a\u1038\u101c\u1032\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e", 0).show();
                return unit;
            default:
                MutableState mutableState2 = this.selectedLanguage;
                Context context2 = this.context;
                Intrinsics.checkNotNullParameter(context2, "$context");
                Intrinsics.checkNotNullParameter(mutableState2, "$selectedLanguage$delegate");
                // Same order as the Unicode branch: state first, then the stored preference, then
                // the toast.
                mutableState2.setValue("ZAWGYI");
                this.prefs.edit().putString("pref_language", "ZAWGYI").apply();
                Toast.makeText(context2, "\u1031\u1007\u102c\u1039\u1002\u103a\u102e \u1031\u1016\u102c\u1004\u1037\u1039 \u1031\u103b\u1015\u102c\u1004\u1039\u1038\u101c\u1032\u107f\u1015\u102e\u1038\u1015\u102b\u107f\u1015\u102e", 0).show();
                return unit;
        }
    }
}
