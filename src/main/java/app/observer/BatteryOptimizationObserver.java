package app.observer;

import android.content.Context;
import android.os.PowerManager;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Keeps isBatteryOptimizationIgnored up to date: each time the screen comes back (ON_RESUME), for
 * instance from the system's battery settings, it reads whether the system exempts this app from
 * battery optimisation. kind 1 is the only use, the power card's observer.
 */
public final class BatteryOptimizationObserver implements LifecycleEventObserver {
    public final int kind;
    public final Context context;
    public final MutableState ignoredState;

    public BatteryOptimizationObserver(int kind, Context context, MutableState ignoredState) {
        this.kind = kind;
        this.context = context;
        this.ignoredState = ignoredState;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            ignoredState.setValue(powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName()));
        }
    }
}
