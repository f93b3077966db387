package app.trip.ui

import app.theme.AppPalette

/** The app palette (app.theme.ThemeColors) under the name the GPS and map cards import. */
object ThemeColors {
    @JvmStatic
    fun current(): AppPalette = app.theme.ThemeColors.current()

    @JvmStatic
    fun colors(): AppPalette = app.theme.ThemeColors.current()
}
