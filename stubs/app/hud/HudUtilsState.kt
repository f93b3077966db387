// Stand-in for compose runtime's State.value under the facade name app.hud.HudUtilsKt, which the
// first commit calls for it (R8 outlined the typed reads of a state's value): each read hands on
// to State.getValue. Other parts of the same facade live in other files.
@file:JvmName("HudUtilsKt")
@file:JvmMultifileClass

package app.hud

import androidx.compose.runtime.State

fun State<Double>.readDoubleState(): Double = value

fun State<Long>.readLongState(): Long = value

fun State<Long>.readLongStateB(): Long = value

fun State<Long>.readLongStateC(): Long = value

fun State<Boolean>.readBooleanState(): Boolean = value

fun State<Boolean>.readBooleanStateB(): Boolean = value
