// Stand-in for the material icon getter the app reaches as ButtonsKt.getInfoIcon
// (Icons.Filled.Info), one part of the multifile facade app.trip.ui.ButtonsKt.
@file:JvmName("ButtonsKt")
@file:JvmMultifileClass

package app.trip.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.vector.ImageVector

fun getInfoIcon(): ImageVector = Icons.Filled.Info
