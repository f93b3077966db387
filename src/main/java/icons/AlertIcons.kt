/*
 * Three functions each return one Material filled icon, so callers get the bell, developer-mode
 * and satellite images by calling a function rather than importing Icons.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeveloperMode
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.SatelliteAlt
import androidx.compose.ui.graphics.vector.ImageVector

// The driving-alert card's icons.

fun icAlertIcon(): ImageVector = Icons.Filled.NotificationsActive

fun icDeveloperIcon(): ImageVector = Icons.Filled.DeveloperMode

fun icSatelliteIcon(): ImageVector = Icons.Filled.SatelliteAlt
