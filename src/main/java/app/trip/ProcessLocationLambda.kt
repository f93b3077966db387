package app.trip

import com.quanetro.app.domain.location.GeoPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hands each location point to [processLocationUpdate] in a coroutine launched on the main dispatcher.
 */
internal class ProcessLocationLambda(
    private val scope: CoroutineScope,
    private val processLocationUpdate: Function2<*, *, *>,
    /** 0 for a simulation the trip start began (SimulatedPointOnStart), any other value for one a resume began. */
    private val mode: Int,
) : (GeoPoint) -> Unit {
    /**
     * invoke returns at once. Each point's update runs later in its own coroutine on the main
     * dispatcher, and updates may interleave wherever processLocationUpdate suspends.
     */
    override fun invoke(point: GeoPoint) {
        // Both bodies hand the point on with TRUE: a simulated point counts toward the distance
        // as it comes.
        val block = if (mode == 0) {
            SimulatedPointOnStart(processLocationUpdate, point, null)
        } else {
            SimulatedPointOnResume(processLocationUpdate, point, null)
        }
        @Suppress("UNCHECKED_CAST")
        scope.launch(Dispatchers.Main, block = block as suspend CoroutineScope.() -> Unit)
    }
}
