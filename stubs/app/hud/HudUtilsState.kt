// Stand-in for reading a Compose State's value (State.value) under the facade name
// app.hud.HudUtilsKt, which the app's Java calls for it (R8 outlined the typed reads); other
// parts of the same facade live in other files.
@file:JvmName("HudUtilsKt")
@file:JvmMultifileClass

package app.hud

import androidx.compose.runtime.State

/** state.value, called as readBooleanState(state). */
fun readBooleanState(state: State<Boolean>): Boolean = state.value

fun State<Double>.readDoubleState(): Double = value

fun State<Long>.readLongState(): Long = value
