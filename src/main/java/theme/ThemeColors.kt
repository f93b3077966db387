package theme

import android.content.Context
import app.theme.AppPalette
import app.theme.ThemeMode

/** The theme choice under the name the settings screens use; the same enum as ThemeMode. */
typealias ThemeStyle = ThemeMode

/** The app palette (app.theme.ThemeColors) under the name most screens import. */
object ThemeColors {
    @JvmStatic
    fun current(): AppPalette = app.theme.ThemeColors.current()

    @JvmStatic
    fun get(): AppPalette = app.theme.ThemeColors.current()

    /** Switches the app to style and saves it where MainActivity reads it at start. */
    @JvmStatic
    fun apply(context: Context, style: ThemeStyle) {
        app.theme.ThemeColors.themeState.value = style
        context.getSharedPreferences("taxi_settings_prefs", Context.MODE_PRIVATE)
            .edit()
            .putString("pref_app_theme", style.name)
            .apply()
    }
}

object AppTheme {
    @JvmStatic
    fun colors(): AppPalette = app.theme.ThemeColors.current()
}

fun appColors(): AppPalette = app.theme.ThemeColors.current()
