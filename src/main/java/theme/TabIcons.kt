package theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Payments
import androidx.compose.ui.graphics.vector.ImageVector

/** The fare sheet's extra-charges tab. */
val ItemsTabIcon: ImageVector get() = Icons.Filled.Payments
