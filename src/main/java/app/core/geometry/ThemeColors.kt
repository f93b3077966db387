package app.core.geometry

import app.theme.AppPalette

/** The app palette (app.theme.ThemeColors) under the name the licence and QR cards import. */
object ThemeColors {
    @JvmStatic
    fun current(): AppPalette = app.theme.ThemeColors.current()
}
