package com.quanetro.app

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.geo.ZawgyiConverter
import app.theme.ThemeColors
import app.theme.ThemeMode
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun launch(vararg settings: Pair<String, String>): ActivityScenario<MainActivity> {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("taxi_settings_prefs", 0)
        prefs.edit().apply { settings.forEach { putString(it.first, it.second) } }.commit()
        return ActivityScenario.launch(MainActivity::class.java)
    }

    @Test
    fun firstStartShowsTheIdleMeterInUnicodeAndBatterySaver() {
        launch().use {
            compose.onNodeWithText("IDLE").assertExists()
            compose.onNodeWithText("ကျပ်").assertExists()
            assertEquals(ThemeMode.BATTERY_SAVER, ThemeColors.themeState.value)
        }
    }

    @Test
    fun zawgyiFontConvertsTheMeterLabels() {
        launch("pref_language" to "ZAWGYI").use {
            compose.onNodeWithText(ZawgyiConverter.convert("ကျပ်", true)).assertExists()
            compose.onNodeWithText("ကျပ်").assertDoesNotExist()
        }
    }

    @Test
    fun storedThemePicksThePalette() {
        launch("pref_app_theme" to "VIBRANT").use {
            assertEquals(ThemeMode.VIBRANT, ThemeColors.themeState.value)
        }
    }
}
