/*
 * Starts the app's main screen: it reads the saved theme into shared theme state, registers a
 * process-wide thermal status listener on Android 10 and later, keeps the screen on, fetches the
 * shared database and shows MainActivityContent in a ComposeView. Touch dispatch shares
 * AppFlags.screenDimmed with whatever dims the screen: the first touch after dimming clears the
 * flag and posts a ScreenBrightnessTask.
 */
package com.quanetro.app;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.common.AppFlags;
import app.geo.ScreenBrightnessTask;
import app.geo.ThermalMonitor;
import app.geo.ThermalStatusListener;
import app.theme.ThemeColors;
import app.theme.ThemeMode;
import app.trip.MainActivityContent;

import androidx.activity.ComponentActivity;

import c.j_2;

import com.quanetro.app.data.local.AppDatabase;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public final class MainActivity extends ComponentActivity {
    /**
     * Assigned in onCreate from the shared database instance, so it is null before then.
     */
    public AppDatabase database;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The flag is cleared before the task is posted, so a burst of touches while dimmed posts
        // only one ScreenBrightnessTask.
        if (AppFlags.screenDimmed) {
            AppFlags.screenDimmed = false;
            runOnUiThread(new ScreenBrightnessTask(this, 0));
        }
        // The event still reaches the views in every case, so the touch that undims the screen
        // also acts on the content.
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ThemeMode themeMode;
        super.onCreate(bundle);
        ThemeMode defaultTheme = ThemeMode.BATTERY_SAVER;
        String storedTheme = getSharedPreferences("taxi_settings_prefs", Context.MODE_PRIVATE).getString("pref_app_theme", defaultTheme.name());
        String themeName = storedTheme == null ? defaultTheme.name() : storedTheme;
        // An unknown stored theme falls back to the battery saver theme.
        try {
            themeMode = ThemeMode.valueOf(themeName);
        } catch (Exception e) {
            themeMode = ThemeMode.BATTERY_SAVER;
        }
        // The chosen theme goes into the shared ThemeColors.themeState before any content is set.
        ThemeColors.themeState.setValue(themeMode);
        // The static flag limits registration to once per process, even when the activity is
        // recreated. It is set before the version check, so older devices never try again.
        if (!ThermalMonitor.initialized) {
            ThermalMonitor.initialized = true;
            // getCurrentThermalStatus and addThermalStatusListener exist only from API level 29.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    Object systemService = getSystemService(Context.POWER_SERVICE);
                    PowerManager powerManager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
                    if (powerManager != null) {
                        // Seeds the current status so the value is right before the first listener
                        // callback arrives.
                        ThermalMonitor.thermalStatus.setValue(Integer.valueOf(powerManager.getCurrentThermalStatus()));
                        ThermalStatusListener listener = new ThermalStatusListener();
                        // Callbacks run on the main thread. An exception here is swallowed and the
                        // flag stays set, so registration is not retried.
                        powerManager.addThermalStatusListener(getMainExecutor(), listener);
                    }
                } catch (Exception e2) {
                }
            }
        }
        // The screen stays on while this activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.database = AppDatabase.Companion.getInstance(this);
        // Wraps MainActivityContent, given this activity, as the composable content that both
        // branches below install.
        Function2 content = new ComposableLambdaImpl(203984647, true, new MainActivityContent(this, 1));
        // Reuse an existing compose view, or install a new one with its view tree owners.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        androidx.compose.ui.platform.ComposeView composeView = childAt instanceof androidx.compose.ui.platform.ComposeView ? (androidx.compose.ui.platform.ComposeView) childAt : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            androidx.compose.ui.platform.ComposeView newComposeView = new androidx.compose.ui.platform.ComposeView(this);
            newComposeView.setParentCompositionContext(null);
            newComposeView.setContent(content);
            View decorView = getWindow().getDecorView();
            // Owners are installed only when missing, so any owners already on the decor view are
            // kept. ComposeView looks them up from the view tree when it attaches.
            if (ViewTreeLifecycleOwner.get(decorView) == null) {
                ViewTreeLifecycleOwner.set(decorView, this);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
                ViewTreeViewModelStoreOwner.set(decorView, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
                ViewTreeSavedStateRegistryOwner.set(decorView, this);
            }
            setContentView(newComposeView, j_2.a);
        }
    }
}
