/*
 * Keeps a Compose state in step with the pref_language entry of a SharedPreferences file, so UI
 * that reads that state recomposes when the language setting changes. Changes to any other key are
 * ignored.
 */
package app.trip;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

import android.content.SharedPreferences;

public final class LanguagePrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MutableState currentLanguage;

    public LanguagePrefListener(MutableState currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        MutableState languageState = this.currentLanguage;
        Intrinsics.checkNotNullParameter(languageState, "$currentLanguage$delegate");
        // A null key, which the platform sends when the preferences are cleared, is ignored.
        if ("pref_language".equals(key)) {
            // A missing entry falls back to "UNICODE" through the default, and a null result is
            // replaced as well, so the state never receives null.
            String language = sharedPreferences.getString("pref_language", "UNICODE");
            if (language == null) {
                language = "UNICODE";
            }
            languageState.setValue(language);
        }
    }
}
