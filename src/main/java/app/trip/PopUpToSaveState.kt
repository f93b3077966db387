package app.trip

import androidx.navigation.PopUpToBuilder

/** The popUpTo options of a bottom-bar move: the screens popped keep their state for a return. */
class PopUpToSaveState(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(builder: Any?): Any? {
        (builder as PopUpToBuilder).saveState = true
        return Unit
    }
}
