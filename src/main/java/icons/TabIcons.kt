package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tune
import androidx.compose.ui.graphics.vector.ImageVector

/** The fare sheet's rates tab. */
val OptionsTabIcon: ImageVector get() = Icons.Filled.Tune
