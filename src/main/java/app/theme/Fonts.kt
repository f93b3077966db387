package app.theme

import androidx.compose.ui.text.font.FontFamily

/** The app's font families: the large figures use the display family. */
object Fonts {
    val display: FontFamily = FontFamily.SansSerif
}
