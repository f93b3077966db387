package ui.settings

import app.theme.AppPalette

/** The app palette (app.theme.ThemeColors) under the name the labelled texts import. */
object ThemeColors {
    @JvmStatic
    fun palette(): AppPalette = app.theme.ThemeColors.current()
}
