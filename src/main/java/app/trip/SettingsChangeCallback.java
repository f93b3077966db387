/*
 * Applies one user setting per callback, with the kind choosing which. Kinds 1 to 9 and the
 * default each take the new value, set the captured state to it, then store it under a fixed
 * preference key, so the shown state and the stored setting change together. Kind 0 instead runs
 * as a DisposableEffect body. It registers a LanguagePrefListener on the same preferences, which
 * is given the language state so preference changes can reach it.
 */
package app.trip;

import android.content.SharedPreferences;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import app.effect.DisposableResult;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsChangeCallback implements Function1 {
    public final int kind;
    public final SharedPreferences preferences;
    public final MutableState settingState;

    /**
     * Every kind uses the same SharedPreferences and state, so the kind must match what
     * settingState holds; each branch writes a value of the argument's type into it.
     */
    public SettingsChangeCallback(SharedPreferences preferences, MutableState settingState, int kind) {
        this.kind = kind;
        this.preferences = preferences;
        this.settingState = settingState;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        // Kind 0 listens for language changes; the other kinds store one setting each
        switch (this.kind) {
            case 0:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) arg;
                MutableState languageState = this.settingState;
                Intrinsics.checkNotNullParameter(languageState, "$currentLanguage$delegate");
                Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
                LanguagePrefListener languagePrefListener = new LanguagePrefListener(languageState);
                SharedPreferences sharedPreferences = this.preferences;
                sharedPreferences.registerOnSharedPreferenceChangeListener(languagePrefListener);
                // The result, kind 10, holds the preferences and the listener registered on them.
                return new DisposableResult(10, sharedPreferences, languagePrefListener);
            case 1:
                String driverName = (String) arg;
                MutableState driverNameState = this.settingState;
                Intrinsics.checkNotNullParameter(driverNameState, "$driverNameInput$delegate");
                // A null name throws here, before the state or the preference changes.
                Intrinsics.checkNotNullParameter(driverName, "it");
                driverNameState.setValue(driverName);
                // apply() updates the in-memory preferences at once and writes to disk later, so a
                // read right after this sees the new value.
                this.preferences.edit().putString("pref_driver_name", driverName).apply();
                break;
            case 2:
                String carNumber = (String) arg;
                MutableState carNumberState = this.settingState;
                Intrinsics.checkNotNullParameter(carNumberState, "$carNumberInput$delegate");
                Intrinsics.checkNotNullParameter(carNumber, "it");
                carNumberState.setValue(carNumber);
                // The car number follows the same order as the driver name: the state first, then
                // pref_car_number.
                this.preferences.edit().putString("pref_car_number", carNumber).apply();
                break;
            case 3:
                Boolean audioChimes = (Boolean) arg;
                // For the Boolean kinds, unboxing on this line throws on a null argument, before
                // the not-null check and before any write.
                boolean audioChimesEnabled = audioChimes;
                MutableState audioChimesState = this.settingState;
                Intrinsics.checkNotNullParameter(audioChimesState, "$isAudioChimes$delegate");
                audioChimesState.setValue(audioChimes);
                this.preferences.edit().putBoolean("pref_audio_chimes", audioChimesEnabled).apply();
                break;
            case 4:
                Boolean alertPause = (Boolean) arg;
                boolean alertPauseEnabled = alertPause;
                MutableState alertPauseState = this.settingState;
                Intrinsics.checkNotNullParameter(alertPauseState, "$isAlertPauseMovement$delegate");
                alertPauseState.setValue(alertPause);
                // Kinds 4 and 5 store two separate movement-alert flags under different keys, one
                // for pause and one for waiting.
                this.preferences.edit().putBoolean("pref_alert_pause_movement", alertPauseEnabled).apply();
                break;
            case 5:
                Boolean alertWaiting = (Boolean) arg;
                boolean alertWaitingEnabled = alertWaiting;
                MutableState alertWaitingState = this.settingState;
                Intrinsics.checkNotNullParameter(alertWaitingState, "$isAlertWaitingMovement$delegate");
                alertWaitingState.setValue(alertWaiting);
                this.preferences.edit().putBoolean("pref_alert_waiting_movement", alertWaitingEnabled).apply();
                break;
            case 6:
                Boolean gpsBatterySaver = (Boolean) arg;
                boolean gpsBatterySaverEnabled = gpsBatterySaver;
                MutableState gpsBatterySaverState = this.settingState;
                Intrinsics.checkNotNullParameter(gpsBatterySaverState, "$isDynamicGpsBatterySaver$delegate");
                gpsBatterySaverState.setValue(gpsBatterySaver);
                // Each Boolean kind follows the same order of state first, then its own key, so
                // the state shown on screen is updated before the stored value.
                this.preferences.edit().putBoolean("pref_dynamic_gps_battery_saver", gpsBatterySaverEnabled).apply();
                break;
            case 7:
                Boolean thermalWatchdog = (Boolean) arg;
                boolean thermalWatchdogEnabled = thermalWatchdog;
                MutableState thermalWatchdogState = this.settingState;
                Intrinsics.checkNotNullParameter(thermalWatchdogState, "$isThermalWatchdog$delegate");
                thermalWatchdogState.setValue(thermalWatchdog);
                this.preferences.edit().putBoolean("pref_thermal_watchdog", thermalWatchdogEnabled).apply();
                break;
            case 8:
                Boolean hudMode = (Boolean) arg;
                boolean hudModeEnabled = hudMode;
                MutableState hudModeState = this.settingState;
                Intrinsics.checkNotNullParameter(hudModeState, "$isHudModeSettingEnabled$delegate");
                hudModeState.setValue(hudMode);
                this.preferences.edit().putBoolean("pref_enable_hud_mode", hudModeEnabled).apply();
                break;
            case 9:
                Boolean dynamicMapFps = (Boolean) arg;
                boolean dynamicMapFpsEnabled = dynamicMapFps;
                MutableState dynamicMapFpsState = this.settingState;
                Intrinsics.checkNotNullParameter(dynamicMapFpsState, "$isDynamicMapFps$delegate");
                dynamicMapFpsState.setValue(dynamicMapFps);
                this.preferences.edit().putBoolean("pref_dynamic_map_fps", dynamicMapFpsEnabled).apply();
                break;
            // Any kind not listed, such as 10, 11 or a negative value, lands here and writes
            // pref_mobile_radio_sleep.
            default:
                Boolean radioSleep = (Boolean) arg;
                boolean radioSleepEnabled = radioSleep;
                MutableState radioSleepState = this.settingState;
                Intrinsics.checkNotNullParameter(radioSleepState, "$isMobileRadioSleep$delegate");
                radioSleepState.setValue(radioSleep);
                this.preferences.edit().putBoolean("pref_mobile_radio_sleep", radioSleepEnabled).apply();
                break;
        }
        // Every setter kind returns Unit; only kind 0 returns an effect result.
        return unit;
    }
}
