/*
 * Runs one of four screen actions with no argument, picked by mode. Mode 0 pauses the trip and,
 * outside simulation, tells TrackingService to pause. Mode 1 deletes the given completed trips on
 * an IO coroutine. Mode 2 forwards a bottom-bar selection with a 400 ms debounce. Any other mode,
 * and always the secondary constructor, opens a trip and clears the pending single delete. The
 * three fields are cast per mode.
 */
package app.trip

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.service.TrackingService
import app.core.ui.appnav.ComposeScreen
import app.navigation.NavRoutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * contextOrScope, stateHolder and payload change meaning with mode, and the matching casts in
 * invoke must agree with how the caller filled them.
 */
internal class TripCommandAction(
    private val contextOrScope: Any,
    private val stateHolder: Any,
    private val payload: Any,
    private val mode: Int,
) : () -> Any? {
    /**
     * This constructor always selects the trip-opening branch, with the navigate callback, the
     * trip and the delete-dialog state.
     */
    constructor(
        contextOrScope: (Any?) -> Any?,
        payload: LocalTrip,
        stateHolder: MutableState<LocalTrip?>,
    ) : this(contextOrScope, stateHolder, payload, 3)

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val context = contextOrScope as Context
                @Suppress("UNCHECKED_CAST")
                val tripStatusState = stateHolder as MutableState<TripStatus>
                @Suppress("UNCHECKED_CAST")
                val isSimulationModeState = payload as MutableState<Boolean>
                // The status changes first, so the screen shows paused even if the service call
                // fails.
                tripStatusState.value = TripStatus.PAUSED
                // In simulation mode no service is contacted; only the state changes.
                if (!isSimulationModeState.value) {
                    try {
                        val intent = Intent(context, TrackingService::class.java).apply {
                            action = "com.quanetro.app.action.PAUSE"
                        }
                        // startService can throw, for example when background start is refused;
                        // the exception is printed and the pause state is kept.
                        context.startService(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            1 -> {
                val scope = contextOrScope as CoroutineScope
                val database = stateHolder as AppDatabase
                @Suppress("UNCHECKED_CAST")
                val completedTrips = payload as List<LocalTrip>
                scope.launch(Dispatchers.IO) {
                    // Each trip is deleted by its own DAO call, so an empty list does nothing.
                    completedTrips.forEach { trip -> database.tripDao().deleteTripById(trip.tripId) }
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val onItemSelected = contextOrScope as (Any?) -> Any?
                val screen = stateHolder as ComposeScreen
                val lastNavClickTime = payload as MutableLongState
                val now = SystemClock.elapsedRealtime()
                // With the last click at 1000 ms, a click at 1300 is ignored and one at 1401 is
                // accepted and becomes the new mark. Only accepted clicks move the mark.
                if (now - lastNavClickTime.longValue > 400L) {
                    lastNavClickTime.longValue = now
                    onItemSelected(screen)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val navigateTo = contextOrScope as (Any?) -> Any?
                val trip = payload as LocalTrip
                @Suppress("UNCHECKED_CAST")
                val tripToDeleteSingle = stateHolder as MutableState<LocalTrip?>
                // The route is built from the trip id, then the pending single-trip delete is
                // cleared.
                navigateTo(NavRoutes.forTrip(trip.tripId))
                tripToDeleteSingle.value = null
            }
        }
        return Unit
    }
}
