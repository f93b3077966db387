package controls

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.theme.ThemeColors

/** The quick-test button: the settings' filled button (app.trip.ui.ActionButton) in the surface colour. */
@Composable
fun TextAction(text: String, onClick: () -> Unit, modifier: Modifier, icon: ImageVector, color: Color, height: Dp, fontSize: TextUnit) =
    app.trip.ui.ActionButton(
        text, onClick, modifier, icon, containerColor = ThemeColors.current().surfaceVariant, contentColor = color,
        height = height, fontSize = fontSize,
    )

/** The audio chime's icon. */
fun icChimeIcon(): ImageVector = Icons.Filled.MusicNote
