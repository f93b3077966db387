package app.hud

import app.theme.AppPalette

/** The app palette (app.theme.ThemeColors) under the name the fare-rate card imports. */
object ThemeColors {
    @JvmStatic
    fun current(): AppPalette = app.theme.ThemeColors.current()
}
