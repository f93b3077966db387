@file:JvmName("DbUtilCursor")
@file:JvmMultifileClass

package app.screen

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.theme.AppPalette
import app.theme.ThemeColors

/**
 * The app theme around all screens. The colour scheme comes from the palette in use, so
 * switching ThemeColors.themeState recolours the whole app. dynamicColor takes the wallpaper
 * colours of Android 12 and later instead.
 */
@Composable
fun ProvideContent(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    val palette = ThemeColors.current()
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        darkTheme -> palette.darkScheme()
        // Both palettes are dark; a light scheme keeps their state colours on light surfaces.
        else -> lightColorScheme(
            primary = palette.primary,
            onPrimary = palette.onPrimary,
            secondary = palette.secondary,
            tertiary = palette.accent,
            onTertiary = palette.onAccent,
            error = palette.danger
        )
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}

private fun AppPalette.darkScheme(): ColorScheme = darkColorScheme(
    primary = primary,
    onPrimary = onPrimary,
    primaryContainer = surfaceVariant,
    onPrimaryContainer = primary,
    secondary = secondary,
    onSecondary = onPrimary,
    secondaryContainer = surfaceVariant,
    onSecondaryContainer = textPrimary,
    tertiary = accent,
    onTertiary = onAccent,
    background = background,
    onBackground = textPrimary,
    surface = surface,
    onSurface = textPrimary,
    surfaceVariant = surfaceVariant,
    onSurfaceVariant = textSecondary,
    // Cards, sheets and dialogs take these, so they stay on the palette's own surfaces.
    surfaceDim = background,
    surfaceBright = surfaceVariant,
    surfaceContainerLowest = background,
    surfaceContainerLow = surface,
    surfaceContainer = surface,
    surfaceContainerHigh = surfaceVariant,
    surfaceContainerHighest = surfaceVariant,
    outline = border,
    outlineVariant = divider,
    error = danger,
    onError = onPrimary
)
