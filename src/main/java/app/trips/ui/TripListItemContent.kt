/*
 * Draws one row of the lazy trip list. invoke looks up the trip at the given index, works out from
 * selectedIds whether it is selected, and reads isExpanded. It then passes TripRowItem three
 * callbacks that are cached per group and rebuilt only when their inputs change.
 */
package app.trips.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import app.dialog.ExtraChargeActionLambda
import app.trip.ui.TripRowItem
import com.quanetro.app.data.local.entity.LocalTrip
import java.text.SimpleDateFormat

class TripListItemContent(
    private val trips: List<LocalTrip>,
    private val dateFormat: SimpleDateFormat,
    private val preview: Boolean,
    private val onSelect: (Any?) -> Any?,
    private val selectedIds: MutableState<Set<String>>,
    private val isExpanded: MutableState<Boolean>,
    private val shareState: MutableState<LocalTrip?>
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p0 as LazyItemScope
        // The index comes from the lazy list and must be below trips.size, or trips[index] throws.
        val index = (p1 as Number).toInt()
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skip the row when neither the item scope nor the index changed
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        // The index slot records 32 if it changed and 16 if not; together with the scope slot,
        // this feeds the 146 check below.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val trip = trips[index]
            composer.startReplaceableGroup(1930727709)
            // Selection is by tripId membership, so two trips sharing an id show the same selected
            // state.
            val selected = selectedIds.value.contains(trip.tripId)
            val expanded = isExpanded.value
            composer.startReplaceableGroup(-907540808)
            val mapper = composer.cache(composer.changed(preview)) { TripTextFunction(preview) }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-907538958)
            // Rebuilt when the trip or onSelect changes; the two state holders are fixed
            // references, so they are not keys.
            val select = composer.cache(composer.changed(trip) or composer.changed(onSelect)) {
                SelectTripAction(trip, onSelect, isExpanded, selectedIds)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-907520668)
            // Built from the constant 2, the trip and shareState, and handed to TripRowItem as
            // onDelete; only a new trip rebuilds it.
            val share = composer.cache(composer.changed(trip)) { ExtraChargeActionLambda(2, trip, shareState) }
            composer.endReplaceableGroup()
            TripRowItem(
                item = trip,
                formatter = dateFormat,
                expanded = expanded,
                selected = selected,
                zawgyiMapper = mapper,
                onSelect = select,
                onDelete = share,
                composer = composer,
                changed = 64
            )
            composer.endReplaceableGroup()
        }
        return Unit
    }
}
