/*
 * One function object serves two roles, chosen by which secondary constructor built it. Mode 0
 * stores a new base fare in state and storage, then copies it onto the trip being edited on an IO
 * coroutine. Mode 1 fills a lazy grid with one row per extra charge. The private fields are reused
 * across the modes, so each branch casts them back to the types its constructor passed in.
 */
package app.trip

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.domain.meter.ExtraChargeItem
import com.quanetro.app.domain.meter.ExtraChargeManager
import app.dialog.ExtraChargeItemRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The meaning of baseFareState, scopeOrSelection and database depends on mode; pairing a mode with
 * the wrong constructor makes the casts in invoke fail.
 */
internal class FareOptionsLambda private constructor(
    private val mode: Int,
    private val baseFareState: MutableState<Any?>,
    private val editModeState: MutableState<Any?>,
    private val context: Context,
    private val scopeOrSelection: Any,
    private val database: Any,
) : (Any?) -> Any? {
    /**
     * Mode 0: scopeOrSelection holds the scope, database holds the AppDatabase and editModeState
     * holds the id of the trip being edited.
     */
    constructor(
        context: Context,
        scope: CoroutineScope,
        baseFareState: MutableState<Any?>,
        editModeState: MutableState<Any?>,
        database: AppDatabase,
    ) : this(0, baseFareState = baseFareState, editModeState = editModeState, context = context, scopeOrSelection = scope as Any, database = database as Any)

    /**
     * Mode 1: baseFareState holds the charge list, scopeOrSelection holds the selected ids and
     * database holds the toggle callback.
     */
    constructor(
        listState: MutableState<Any?>,
        selectedChargeIds: Set<String>,
        onToggleCharge: (Any?) -> Any?,
        editModeState: MutableState<Any?>,
        context: Context,
    ) : this(1, baseFareState = listState, editModeState = editModeState, context = context, scopeOrSelection = selectedChargeIds as Any, database = onToggleCharge as Any)

    override fun invoke(arg: Any?): Any? = when (mode) {
        0 -> {
            val scope = scopeOrSelection as CoroutineScope
            val db = database as AppDatabase
            val newBaseFare = arg as Long
            baseFareState.value = newBaseFare
            
            // The base fare is saved to storage even when no trip is being edited.
            ExtraChargeManager.saveBaseFare(context, newBaseFare)
            
            (editModeState.value as String?)?.let { tripId ->
                scope.launch(Dispatchers.IO) {
                    // The update runs only when editModeState holds a trip id, and a trip that is
                    // no longer found is skipped. Only baseFare is copied in; the other stored
                    // fields, totalFare included, keep their values.
                    val trip = db.tripDao().getTripById(tripId)
                    if (trip != null) {
                        db.tripDao().updateTrip(trip.copy(baseFare = newBaseFare))
                    }
                }
            }
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val selectedChargeIds = scopeOrSelection as Set<String>
            // These casts are unchecked, so a wrong element type only fails later, when an item is
            // used.
            @Suppress("UNCHECKED_CAST")
            val onToggleCharge = database as (Any?) -> Any?
            @Suppress("UNCHECKED_CAST")
            val listState = baseFareState.value as List<ExtraChargeItem>
            // One grid cell per extra charge, keyed by its id.
            (arg as LazyGridScope).items(listState.size, key = { listState[it].id }) { index ->
                ExtraChargeItemRow(listState, selectedChargeIds, onToggleCharge, editModeState, context, baseFareState)(this, index, currentComposer, 0)
            }
            // The grid reads the list once per invocation, so the cell count and keys match it at
            // that moment. Ids must be unique, because lazy grids reject duplicate keys.
            Unit
        }
    }
}
