package handlers

import androidx.compose.runtime.MutableState

/** A text field's onValueChange: kind 1 puts the typed text into [state]. */
class StateSetter(val state: MutableState<*>, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        (state as MutableState<Any?>).value = value
        return Unit
    }
}
