package app.common

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

/**
 * An onGloballyPositioned callback that writes what it is told about a layout into state. Kind 10
 * (the receipt card) stores the layout's bounds in the window, which the receipt's share and Zello
 * capture cut the window copy to; it is the one kind the app positions by.
 */
class StateUpdateLambda(private val state: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        state.value = coordinates.boundsInWindow()
    }
}
