/*
 * Runs once when the process starts. It opens the shared database, loads and tunes the osmdroid
 * map configuration, registers a default and an alert notification channel on Android 8 and later,
 * and schedules daily database maintenance. WorkManager starts with the default configuration that
 * getWorkManagerConfiguration returns.
 */
package com.quanetro.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import app.notification.NotificationChannels;

import com.quanetro.app.data.local.AppDatabase;

import java.util.concurrent.TimeUnit;

import org.osmdroid.config.Configuration;
import org.osmdroid.config.IConfigurationProvider;

import androidx.work.PeriodicWorkRequest;
import androidx.work.ExistingPeriodicWorkPolicy;

import androidx.work.WorkManager;
import com.quanetro.app.data.local.worker.DatabaseMaintenanceWorker;

public final class QuaneTroApplication extends Application implements androidx.work.Configuration.Provider {
    @Override
    public final void onCreate() {
        super.onCreate();
        AppDatabase.Companion.getInstance(this);
        IConfigurationProvider osmConfiguration = Configuration.getInstance();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // load reads the saved osmdroid settings first, so the user agent and cache sizes set next
        // override any stored values.
        osmConfiguration.load(this, defaultSharedPreferences);
        Configuration.getInstance().setUserAgentValue("QuaneTroApp-Yangon/1.0.9 (" + getPackageName() + ")");
        // 1048576000 bytes is 1000 × 1048576, a 1000 MiB ceiling. Once the cache passes it, it is
        // trimmed to 891289600 bytes, which is 850 MiB.
        Configuration.getInstance().setTileFileSystemCacheMaxBytes(1048576000L);
        Configuration.getInstance().setTileFileSystemCacheTrimBytes(891289600L);
        // NotificationChannel exists only from API level 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.prepare();
            NotificationChannel defaultChannel = NotificationChannels.createDefaultChannel();
            NotificationChannels.registerChannel(defaultChannel);
            NotificationChannels.prepare();
            NotificationChannel alertChannel = NotificationChannels.createAlertChannel();
            NotificationChannels.configureSound(alertChannel);
            NotificationChannels.configureVibration(alertChannel);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // On Android, creating a channel whose ID already exists leaves its sound and
            // vibration unchanged. Edits to the alert settings therefore reach only devices where
            // the channel does not yet exist.
            notificationManager.createNotificationChannel(defaultChannel);
            notificationManager.createNotificationChannel(alertChannel);
        }
        PeriodicWorkRequest maintenanceRequest = new PeriodicWorkRequest.Builder(DatabaseMaintenanceWorker.class, 1, TimeUnit.DAYS).build();
        WorkManager workManager = WorkManager.getInstance(this);
        // KEEP leaves an already scheduled job under this name untouched. App restarts therefore
        // do not reset the daily timer, and a changed request takes effect only once the old job
        // is gone.
        workManager.enqueueUniquePeriodicWork("periodic_db_maintenance_worker", ExistingPeriodicWorkPolicy.KEEP, maintenanceRequest);
    }

    /**
     * WorkManager starts on first use with the default configuration; onCreate's maintenance
     * request is that first use.
     */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }
}
