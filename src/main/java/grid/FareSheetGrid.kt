package grid

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import app.trip.DialogFlagReset
import app.trip.FareOptionsLambda

// The fare sheet's names for two classes: the charge grid (FareOptionsLambda, grid
// form) and a flag setter (DialogFlagReset).

@Suppress("UNCHECKED_CAST")
internal fun ItemGridContent(
    charges: MutableState<List<Any>>, selectedIds: Set<Any>, onToggle: (Any?) -> Unit, editMode: MutableState<*>, context: Context,
): LazyGridScope.() -> Unit = {
    FareOptionsLambda(charges as MutableState<Any?>, selectedIds as Set<String>, { onToggle(it) }, editMode as MutableState<Any?>, context).invoke(this)
}

fun SetStateAction(state: MutableState<*>, operation: Int): () -> Unit = { DialogFlagReset(state, operation).invoke() }
