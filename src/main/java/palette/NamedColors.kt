package palette

import androidx.compose.ui.graphics.Color
import app.theme.appColors

// Palette roles under the names the extra-charge sheet imports from here; read when used.

val InactiveColor: Color get() = appColors().inactive

val SubtitleColor: Color get() = appColors().textSecondary
