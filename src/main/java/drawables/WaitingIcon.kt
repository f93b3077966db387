package drawables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.ui.graphics.vector.ImageVector

/** The waiting alert's icon. */
fun icWaitingIcon(): ImageVector = Icons.Filled.HourglassTop
