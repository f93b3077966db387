package app.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A colour theme the driver can pick; ThemeMode lists the two there are. The companion holds the
 * one in use: MainActivity sets themeState from the saved setting, the theme card switches it, and
 * every screen reads its colours through current(), so a switch recolours the app.
 */
interface ThemeColors {
    val palette: AppPalette

    companion object {
        @JvmField
        val themeState: MutableState<ThemeMode> = mutableStateOf(ThemeMode.BATTERY_SAVER)

        // The theme card compares its state with these.
        @JvmField
        val BATTERY_SAVER: ThemeMode = ThemeMode.BATTERY_SAVER

        @JvmField
        val VIBRANT: ThemeMode = ThemeMode.VIBRANT

        /** The palette of the theme in use. Read inside a composable, it recomposes on a switch. */
        @JvmStatic
        fun current(): AppPalette = themeState.value.palette

        @JvmStatic
        fun get(): AppPalette = current()
    }
}

/** The themes, saved by name under pref_app_theme. */
enum class ThemeMode(override val palette: AppPalette) : ThemeColors {
    BATTERY_SAVER(BatterySaverPalette),
    VIBRANT(VibrantPalette)
}

object AppTheme {
    @JvmStatic
    fun colors(): AppPalette = ThemeColors.current()
}

fun currentColors(): AppPalette = ThemeColors.current()

fun appColors(): AppPalette = ThemeColors.current()
