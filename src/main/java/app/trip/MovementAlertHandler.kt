/*
 * Reacts to each location fix: while the trip is paused or waiting, a moving fix raises a
 * throttled movement alert, and while it runs, the fix extends the route and the total distance.
 * Distance-only fixes are appended directly and plausible steps are counted. Other fixes go
 * through the GPS filter against the last route point, and accepted ones are counted, reported and
 * stored. Fixes seen while paused or waiting are kept as the standing point that the next running
 * fix is measured from.
 */
package app.trip

import androidx.compose.runtime.snapshots.SnapshotStateList
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import app.geo.TripDistanceReporter
import app.trip.query.playAlertFeedback
import app.trip.query.showPausedMovementAlert
import app.trip.query.showWaitingMovementAlert
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.domain.location.GeoPoint
import com.quanetro.app.domain.location.GpsFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Used as the location callback, taking the new fix and a distance-only flag.
 */
class MovementAlertHandler(
    val preferences: SharedPreferences,
    val context: Context,
    val routePoints: SnapshotStateList<GeoPoint>,
    val currentLocation: MutableState<GeoPoint>,
    val tripStatus: MutableState<TripStatus>,
    val activeMovementAlert: MutableState<String?>,
    val lastAlertTimestamp: MutableState<Long>,
    val isWaitingActive: MutableState<Boolean>,
    val activeTripId: MutableState<String?>,
    val totalDistanceMeters: MutableState<Double>,
    val scope: CoroutineScope,
    val database: AppDatabase,
) : (GeoPoint, Boolean) -> Unit {
    // The last fix while paused or waiting. After the resume the route goes on from there, as the
    // tracking service's does, so a move meanwhile isn't taken for a spike.
    private var standing: GeoPoint? = null

    // The kilometre chime follows its settings switch at once: read at each step, as the waiting
    // alert reads it at each check.
    private val chimesEnabled get() = preferences.getBoolean("pref_audio_chimes", true)

    override fun invoke(newLoc: GeoPoint, isDistanceOnly: Boolean) {
        val prevLoc = currentLocation.value
        currentLocation.value = newLoc
        val now = System.currentTimeMillis()
        val newLat = newLoc.latitude
        val newLon = newLoc.longitude
        val prevLat = prevLoc.latitude
        val prevLon = prevLoc.longitude
        // Measured from the previous current location, not from the last route point; it drives
        // the alerts and the distance-only path.
        val distance = GpsFilter.calculateDistanceMeters(prevLat, prevLon, newLat, newLon)
        val pausedMoveEnabled = preferences.getBoolean("pref_alert_pause_movement", true)
        val waitingMoveEnabled = preferences.getBoolean("pref_alert_waiting_movement", true)
        val pausedWaitingSpeedFloor = 1.5f
        // Moving means a speed of at least 1.5 or a step of at least 4 m, so a 5 m step at speed
        // 0.5 counts.
        val isMoving = newLoc.speed >= pausedWaitingSpeedFloor || distance >= 4.0
        // Fixes with accuracy above 40 never raise an alert.
        val isAccurateAndMoving = isMoving && newLoc.accuracy <= 40.0f

        val status = tripStatus.value
        if (status == TripStatus.PAUSED && pausedMoveEnabled && isAccurateAndMoving) {
            // The same alert repeats only after more than ten seconds, while a switch between
            // alert kinds shows at once.
            if (activeMovementAlert.value != "PAUSED" || now - lastAlertTimestamp.value > 10000L) {
                activeMovementAlert.value = "PAUSED"
                lastAlertTimestamp.value = now
                context.showPausedMovementAlert()
                context.playAlertFeedback()
            }
        } else if (isWaitingActive.value && waitingMoveEnabled && isAccurateAndMoving) {
            if (activeMovementAlert.value != "WAITING" || now - lastAlertTimestamp.value > 10000L) {
                activeMovementAlert.value = "WAITING"
                lastAlertTimestamp.value = now
                context.showWaitingMovementAlert()
                context.playAlertFeedback()
            }
        }
        
        // Route and distance grow only while running and not waiting, and only with a trip id set.
        if (tripStatus.value == TripStatus.RUNNING && !isWaitingActive.value) {
            val currentTripId = activeTripId.value
            if (currentTripId != null) {
                if (isDistanceOnly) {
                    synchronized(routePoints) {
                        routePoints.add(newLoc)
                    }
                    // Steps outside 0.1 to 40 m still join the route but add no distance, for
                    // example a 60 m jump.
                    if (distance in 0.1..40.0) {
                totalDistanceMeters.value += distance
                TripDistanceReporter.reportDistance(totalDistanceMeters.value, chimesEnabled)
            }
                } else {
                    val lastRoutePoint = synchronized(routePoints) {
                        routePoints.lastOrNull()
                    }.let { last -> standing?.takeIf { last == null || it.timestamp > last.timestamp } ?: last }
                    val isStable = isWaitingActive.value || tripStatus.value == TripStatus.PAUSED
                    val evaluation = GpsFilter.evaluateMovement(newLoc, lastRoutePoint, isStable)
                    val isMockFlag = evaluation.isMock
                    val isLocationValid = evaluation.isValid
                    val isStationary = evaluation.isStationary
                    val distanceDelta = evaluation.deltaMeters

                    // A mock fix only sets the alert; it is neither added to the route nor
                    // counted.
                    if (isMockFlag) {
                        activeMovementAlert.value = "MOCK_LOCATION"
                    } else if (isLocationValid && !isStationary && distanceDelta > 0.0) {
                        synchronized(routePoints) {
                            routePoints.add(newLoc)
                        }
                        totalDistanceMeters.value += distanceDelta
                        TripDistanceReporter.reportDistance(totalDistanceMeters.value, chimesEnabled)
                        
                        val tripId = activeTripId.value
                        if (tripId != null) {
                            // Each accepted fix is stored by its own launch on the IO dispatcher.
                            scope.launch(Dispatchers.IO) {
                                insertTripPointJob(database, tripId, newLoc)
                            }
                        }
                    }
                }
            }
        } else if (tripStatus.value == TripStatus.PAUSED || isWaitingActive.value) {
            // Overwritten by every fix while paused or waiting and never cleared, it stops
            // applying once a newer point joins the route.
            standing = newLoc
        }
    }
}
