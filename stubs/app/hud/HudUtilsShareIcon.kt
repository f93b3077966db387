// Stand-in for the material icon getter the app reaches as HudUtilsKt.getShareIcon
// (Icons.Filled.Share), one part of the multifile facade app.hud.HudUtilsKt.
@file:JvmName("HudUtilsKt")
@file:JvmMultifileClass

package app.hud

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.vector.ImageVector

fun getShareIcon(): ImageVector = Icons.Filled.Share
