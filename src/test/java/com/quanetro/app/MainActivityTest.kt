/*
 * Checks MainActivity's start-up under Robolectric: the default idle meter, theme and Unicode
 * labels, the notification channels, the unique periodic database work and the keep-screen-on
 * flag. It also checks how stored language and theme preferences change the labels and palette,
 * and one navigation graph build. launch() writes the given string preferences before the activity
 * starts, so they are in place when it reads them.
 */
package com.quanetro.app

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.geo.ZawgyiConverter
import app.theme.ThemeColors
import app.theme.ThemeMode
import android.app.NotificationManager
import android.view.WindowManager
import androidx.work.WorkManager
import app.notification.NotificationChannels
import com.quanetro.app.data.local.worker.DatabaseMaintenanceWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun launch(vararg settings: Pair<String, String>): ActivityScenario<MainActivity> {
        // Mode 0 is MODE_PRIVATE; taxi_settings_prefs is the file whose pref_language and
        // pref_app_theme keys the tests below set.
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("taxi_settings_prefs", 0)
        // commit stores the values synchronously before the activity is launched; with no pairs
        // nothing is written and the app starts with its defaults.
        prefs.edit().apply { settings.forEach { putString(it.first, it.second) } }.commit()
        return ActivityScenario.launch(MainActivity::class.java)
    }

    @Test
    fun aGraphBuiltWithAStartDestinationStartsThere() {
        // The builder is given start route trip and one destination whose route is trip; the built
        // NavGraph must then report trip as its start destination route.
        val provider = androidx.navigation.NavigatorProvider().apply { addNavigator(app.navigation.y_2(this)) }
        val builder = app.navigation.GraphBuilder(app.navigation.H_2(provider), "trip", null)
        builder.destinations.add(app.navigation.s_2(androidx.navigation.NavDestination("test").apply { route = "trip" }))
        assertEquals("trip", (builder.build().destination as androidx.navigation.NavGraph).startDestinationRoute)
    }

    @Test
    fun firstStartShowsTheIdleMeterInUnicodeAndBatterySaver() {
        // No preferences are written, so this is the state of a first start.
        launch().use { scenario ->
            compose.onNodeWithText("IDLE").assertExists()
            compose.onNodeWithText("ကျပ်").assertExists()
            // With no pref_app_theme stored, the shared ThemeColors.themeState must hold
            // BATTERY_SAVER.
            assertEquals(ThemeMode.BATTERY_SAVER, ThemeColors.themeState.value)
            // The start also made the notification channels, asked for the daily database upkeep
            // and keeps the screen on.
            val app = ApplicationProvider.getApplicationContext<Context>()
            val notifications = app.getSystemService(NotificationManager::class.java)!!
            assertNotNull(notifications.getNotificationChannel("taxi_meter_tracking_channel"))
            assertNotNull(notifications.getNotificationChannel(NotificationChannels.ALERT_CHANNEL_ID))
            // single() also fails if more than one work item is registered under this unique name.
            val upkeep = WorkManager.getInstance(app).getWorkInfosForUniqueWork("periodic_db_maintenance_worker").get().single()
            assertTrue(DatabaseMaintenanceWorker::class.java.name in upkeep.tags)
            // Read inside onActivity, on the main thread, because the flag lives on the activity's
            // window attributes.
            scenario.onActivity { assertTrue(it.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0) }
        }
    }

    @Test
    fun zawgyiFontConvertsTheMeterLabels() {
        launch("pref_language" to "ZAWGYI").use {
            // With pref_language ZAWGYI the meter label appears as ZawgyiConverter.convert(…,
            // true) renders it, and the Unicode spelling appears nowhere.
            compose.onNodeWithText(ZawgyiConverter.convert("ကျပ်", true)).assertExists()
            compose.onNodeWithText("ကျပ်").assertDoesNotExist()
        }
    }

    @Test
    fun storedThemePicksThePalette() {
        launch("pref_app_theme" to "VIBRANT").use {
            // The stored VIBRANT value is what the shared theme state holds once the activity is
            // up.
            assertEquals(ThemeMode.VIBRANT, ThemeColors.themeState.value)
        }
    }
}
