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
    private val processLocationUpdate: (GeoPoint, Boolean) -> Unit,
    /** 0 launches the first update block, any other value the second. */
    private val mode: Int,
) : (GeoPoint) -> Unit {
    /**
     * invoke returns at once. Each point's update runs later in its own coroutine on the main
     * dispatcher, with true as processLocationUpdate's second argument.
     */
    override fun invoke(point: GeoPoint) {
        val block: suspend (GeoPoint) -> Unit = if (mode == 0) {
            { p -> processLocationUpdate(p, true) }
        } else {
            { p -> processLocationUpdate(p, true) }
        }
        scope.launch(Dispatchers.Main) { block(point) }
    }
}
