package app.effect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Undoes what a DisposableEffect registered, when it leaves the composition. kind tells what owner
 * and listener hold: 10 a preference listener on its SharedPreferences, 11 a network callback on
 * its ConnectivityManager (null when there was none), 12 a broadcast receiver on the context it
 * was registered with, 13 a lifecycle observer on its LifecycleOwner.
 */
public final class DisposableResult implements DisposableEffectResult {
    public final int kind;
    public final Object owner;
    public final Object listener;

    public DisposableResult(int kind, Object owner, Object listener) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 10:
                ((SharedPreferences) owner).unregisterOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener) listener);
                return;
            case 11:
                // The callback may never have been registered; unregistering it then throws, and
                // there is nothing to undo.
                if (owner != null) {
                    try {
                        ((ConnectivityManager) owner).unregisterNetworkCallback((ConnectivityManager.NetworkCallback) listener);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                return;
            case 12:
                try {
                    ((Context) owner).unregisterReceiver((BroadcastReceiver) listener);
                } catch (IllegalArgumentException ignored) {
                }
                return;
            default:
                ((LifecycleOwner) owner).getLifecycle().removeObserver((LifecycleObserver) listener);
        }
    }
}
