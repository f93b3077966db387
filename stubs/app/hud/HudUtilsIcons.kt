// Stand-in for the material icon getter the app reaches as HudUtilsKt.getContentCopyIcon
// (Icons.Filled.ContentCopy), one part of the multifile facade app.hud.HudUtilsKt.
@file:JvmName("HudUtilsKt")
@file:JvmMultifileClass

package app.hud

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.ui.graphics.vector.ImageVector

fun getContentCopyIcon(): ImageVector = Icons.Filled.ContentCopy
