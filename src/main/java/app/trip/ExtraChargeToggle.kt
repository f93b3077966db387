/*
 * Handles a tap on an extra charge by flipping its id in the selected set held in Compose state
 * and saving that set for the active trip. It then sums the amounts of the selected charges and
 * hands the database rewrite to rebuildTripCharges on an IO coroutine. The selection state changes
 * at once on the calling thread, and only the database write runs in the background.
 */
package app.trip

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.domain.meter.ExtraChargeItem
import com.quanetro.app.domain.meter.ExtraChargeManager
import app.geo.ZawgyiConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Toggles one extra charge for the active trip; without an active trip it only shows a message. */
internal class ExtraChargeToggle(
    private val context: Context,
    private val useZawgyi: Boolean,
    private val scope: CoroutineScope,
    private val activeTripIdState: MutableState<String?>,
    private val selectedIdsState: MutableState<Set<String>>,
    private val database: AppDatabase,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // The argument must be an ExtraChargeItem; any other type throws ClassCastException before
        // any state is touched.
        val charge = arg as ExtraChargeItem
        val tripId = activeTripIdState.value
        // With no active trip, neither the selection nor storage changes; the toast text goes
        // through ZawgyiConverter.convert with the useZawgyi flag.
        if (tripId == null) {
            android.widget.Toast.makeText(
                context,
                ZawgyiConverter.convert(
                    "\u1001\u101b\u102e\u1038\u1005\u1009\u103a \u1005\u1010\u1004\u103a\u1015\u103c\u102e\u1038\u1019\u103e\u101e\u102c \u1021\u1015\u102d\u102f\u1006\u1031\u102c\u1004\u103a\u1038\u1000\u103c\u1031\u1038 \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u101e\u100a\u103a",
                    useZawgyi,
                ),
                android.widget.Toast.LENGTH_SHORT,
            ).show()
        } else {
            val currentIds = selectedIdsState.value
            // Present ids are removed and absent ones added, so two taps on the same charge
            // restore the original set.
            val newIds = if (currentIds.contains(charge.id)) {
                currentIds - charge.id
            } else {
                currentIds + charge.id
            }
            selectedIdsState.value = newIds
            // Kept as it is picked, so a trip restored after a restart comes back with its charges.
            ExtraChargeManager.saveSelectedExtraCharges(context, tripId, newIds)

            val allCharges = ExtraChargeManager.getExtraCharges(context)
            // An id missing from the current charge list adds 0, so {a, b} with a = 500 and b
            // unknown gives 500.
            val totalExtra = newIds.mapNotNull { id -> allCharges.find { it.id == id }?.amount ?: 0L }.sum()
            scope.launch(Dispatchers.IO) {
                // Update database
                rebuildTripCharges(database, tripId, newIds, totalExtra, allCharges)
            }
        }
        return Unit
    }
}
