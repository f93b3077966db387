// Every property below reads the packed field of the same name that PackedColors keeps for Java;
// hiding the field from Kotlin is the point, so Kotlin callers get a Color.
@file:Suppress("PROPERTY_HIDES_JAVA_FIELD")

package app.theme

import androidx.compose.ui.graphics.Color

/**
 * One colour palette of the app. ThemeMode holds the two there are; ThemeColors.current() gives
 * the one in use. Kotlin reads the colours as Color, Java as the packed long fields of
 * PackedColors, both under the same names.
 */
class AppPalette(
    background: Color,
    surface: Color,
    surfaceVariant: Color,
    border: Color,
    divider: Color,
    primary: Color,
    onPrimary: Color,
    secondary: Color,
    accent: Color,
    onAccent: Color,
    textPrimary: Color,
    textSecondary: Color,
    muted: Color,
    success: Color,
    warning: Color,
    danger: Color,
    info: Color
) : PackedColors(
    background.packed, surface.packed, surfaceVariant.packed, border.packed, divider.packed,
    primary.packed, onPrimary.packed, secondary.packed, accent.packed, onAccent.packed, textPrimary.packed,
    textSecondary.packed, muted.packed, success.packed, warning.packed, danger.packed, info.packed
) {
    private val raw: PackedColors get() = this

    val background: Color get() = color(raw.background)
    val surface: Color get() = color(raw.surface)
    val surfaceVariant: Color get() = color(raw.surfaceVariant)
    val border: Color get() = color(raw.border)
    val divider: Color get() = color(raw.divider)
    val primary: Color get() = color(raw.primary)
    val onPrimary: Color get() = color(raw.onPrimary)
    val secondary: Color get() = color(raw.secondary)
    val accent: Color get() = color(raw.accent)
    val onAccent: Color get() = color(raw.onAccent)
    val textPrimary: Color get() = color(raw.textPrimary)
    val textSecondary: Color get() = color(raw.textSecondary)
    val muted: Color get() = color(raw.muted)
    val success: Color get() = color(raw.success)
    val warning: Color get() = color(raw.warning)
    val danger: Color get() = color(raw.danger)
    val info: Color get() = color(raw.info)

    val primaryColor: Color get() = color(raw.primaryColor)
    val gpsBtnColor: Color get() = color(raw.gpsBtnColor)
    val settingsBtnColor: Color get() = color(raw.settingsBtnColor)
    val textColor: Color get() = color(raw.textColor)
    val primaryText: Color get() = color(raw.primaryText)
    val actionColor: Color get() = color(raw.actionColor)
    val contentColor: Color get() = color(raw.contentColor)
    val secondaryText: Color get() = color(raw.secondaryText)
    val label: Color get() = color(raw.label)
    val outline: Color get() = color(raw.outline)
    val cardBorder: Color get() = color(raw.cardBorder)
    val cardBackground: Color get() = color(raw.cardBackground)
    val headerColor: Color get() = color(raw.headerColor)
    val negative: Color get() = color(raw.negative)
    val deleteColor: Color get() = color(raw.deleteColor)
    val error: Color get() = color(raw.error)
    val positive: Color get() = color(raw.positive)
    val inProgress: Color get() = color(raw.inProgress)
    val paused: Color get() = color(raw.paused)
    val statusActive: Color get() = color(raw.statusActive)
    val onStatusActive: Color get() = color(raw.onStatusActive)
    val inactive: Color get() = color(raw.inactive)
    val iconColor: Color get() = color(raw.iconColor)

    private companion object {
        val Color.packed: Long get() = value.toLong()

        fun color(packed: Long): Color = Color(packed.toULong())
    }
}

/** Battery saver: pure black behind everything, so an OLED screen leaves most pixels off. */
internal val BatterySaverPalette = AppPalette(
    background = Color(0xFF000000),
    surface = Color(0xFF0A0A0A),
    surfaceVariant = Color(0xFF161616),
    border = Color(0xFF2C2C2C),
    divider = Color(0xFF1E1E1E),
    primary = Color(0xFFFFB300),
    onPrimary = Color(0xFF000000),
    secondary = Color(0xFF90A4AE),
    accent = Color(0xFF26C6DA),
    onAccent = Color(0xFF000000),
    textPrimary = Color(0xFFE0E0E0),
    textSecondary = Color(0xFF9E9E9E),
    muted = Color(0xFF616161),
    success = Color(0xFF66BB6A),
    warning = Color(0xFFFFA726),
    danger = Color(0xFFEF5350),
    info = Color(0xFF42A5F5)
)

/** Vibrant: deep indigo surfaces with saturated colours for the states. */
internal val VibrantPalette = AppPalette(
    background = Color(0xFF121232),
    surface = Color(0xFF1E1E46),
    surfaceVariant = Color(0xFF2A2A5C),
    border = Color(0xFF3F3F80),
    divider = Color(0xFF34346C),
    primary = Color(0xFFFFEB3B),
    onPrimary = Color(0xFF1A1A1A),
    secondary = Color(0xFFB388FF),
    accent = Color(0xFF00E5FF),
    onAccent = Color(0xFF00262D),
    textPrimary = Color(0xFFFFFFFF),
    textSecondary = Color(0xFFB4B6DC),
    muted = Color(0xFF7A7DA8),
    success = Color(0xFF00E676),
    warning = Color(0xFFFF9100),
    danger = Color(0xFFFF5252),
    info = Color(0xFF40C4FF)
)
