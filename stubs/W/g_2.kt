// Stand-in for compose-ui's FocusOwnerImpl.moveFocus (R8 name W.g_2, member c) as the app
// calls it with the direction's number: 1 is FocusDirection.Next, the only one it passes.
@file:JvmName("g_2")

package W

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

fun c(focusManager: FocusManager, direction: Int): Boolean =
    focusManager.moveFocus(if (direction == 1) FocusDirection.Next else FocusDirection.Previous)
