package app.dialog

import app.theme.AppPalette

/** The app palette (app.theme.ThemeColors) for the dialog files that name it without an import. */
object ThemeColors {
    @JvmStatic
    fun current(): AppPalette = app.theme.ThemeColors.current()
}

fun appColors(): AppPalette = app.theme.ThemeColors.current()
