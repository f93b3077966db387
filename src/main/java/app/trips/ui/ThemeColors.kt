package app.trips.ui

import androidx.compose.ui.graphics.Color
import app.theme.AppPalette

/** The app palette (app.theme.ThemeColors) for the trip files that name it without an import. */
object ThemeColors {
    @JvmStatic
    fun current(): AppPalette = app.theme.ThemeColors.current()
}

fun appColors(): AppPalette = app.theme.ThemeColors.current()

// Palette roles under the names the trip summary uses; read when used, so they follow a switch.

val AccentColor: Color get() = appColors().accent

val CardBackground: Color get() = appColors().cardBackground

val DividerColor: Color get() = appColors().divider

val StatusColor: Color get() = appColors().statusActive

val TextPrimary: Color get() = appColors().textPrimary

val TextSecondary: Color get() = appColors().textSecondary
