// Stand-in for the empty Modifier (androidx.compose.ui.Modifier's companion) under the name
// ui.EmptyModifier, read through INSTANCE by the first commit's Java.
package ui

import androidx.compose.ui.Modifier

object EmptyModifier : Modifier by Modifier
