package app.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;

import com.quanetro.app.data.local.AppDatabase;

/**
 * AppDatabase.Companion: builds the one Room database of the process on first use and hands the
 * same instance to every later caller. AppDatabase.getInstance and getDatabase hand on to it.
 */
public final class DatabaseProvider {
    public static final String DATABASE_NAME = "quanetro_database";

    public final AppDatabase getInstance(Context context) {
        AppDatabase database = AppDatabase.instance;
        if (database != null) {
            return database;
        }
        synchronized (this) {
            if (AppDatabase.instance == null) {
                AppDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                        .addMigrations(AppDatabase.migrations.toArray(new Migration[0]))
                        .build();
            }
            return AppDatabase.instance;
        }
    }
}
