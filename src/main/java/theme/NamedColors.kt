package theme

import androidx.compose.ui.graphics.Color

// Palette roles under the names the extra-charge sheet imports. Each is read when used, so they
// follow a theme switch.

val AccentColor: Color get() = appColors().accent

val OnAccentColor: Color get() = appColors().onAccent

val CardBackground: Color get() = appColors().cardBackground

val CardBorder: Color get() = appColors().cardBorder

val MutedBackground: Color get() = appColors().surfaceVariant
