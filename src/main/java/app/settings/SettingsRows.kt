package app.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** The power card's switch row: the settings row kit's toggleRow. */
@Composable
fun SettingsToggleRow(
    icon: ImageVector,
    title: String,
    subtitle: String,
    checked: Boolean,
    onChange: (Boolean) -> Unit,
    accent: Color,
) = components.SettingsRowKit.toggleRow(icon, title, subtitle, checked, onChange, accent)

/** The font card's segment click: LanguageOptionAction. */
@Suppress("UNCHECKED_CAST")
fun FontOptionAction(prefs: SharedPreferences, context: Context, state: MutableState<String>, variant: Int): () -> Unit =
    LanguageOptionAction(prefs, context, state, variant) as () -> Unit
