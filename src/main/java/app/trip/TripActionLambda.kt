/*
 * One callback type covers three jobs, picked by mode. Modes 0 and 1 take a new price from the
 * argument, keep it in state, save it through ExtraChargeManager and then, on an IO coroutine,
 * recompute and store the active trip's fare. Mode 2 is used as a map view factory: it detaches
 * the view from any parent and adds a route line, a start marker and a taxi marker the first time.
 * It publishes these overlays through the given states so other code can move or show them. The
 * private fields are reused per mode, so each branch casts them back before use.
 */
package app.trip

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.domain.fare.FareCalculator
import com.quanetro.app.domain.fare.FareConfigSnapshot
import com.quanetro.app.domain.location.GeoPoint
import com.quanetro.app.domain.meter.ExtraChargeManager
import app.trip.query.MarkerIcons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.util.GeoPoint as OsmGeoPoint

/**
 * Shared callback: modes 0 and 1 store a new per-km price or waiting fee and apply it to the
 * active trip; any other mode sets up the map overlays the first time the map view is created.
 */
internal class TripActionLambda private constructor(
    private val mode: Int,
    private val context: Context,
    private val primary: Any,
    private val polylineState: MutableState<Any?>,
    private val startMarkerState: MutableState<Any?>,
    private val database: Any,
    private val fareConfig: Any,
) : (Any?) -> Any? {
    /**
     * Modes 0 and 1: the scope goes in primary, the rate state in polylineState and the trip id
     * state in startMarkerState. Any mode value other than 0 or 1 passed here runs the map branch
     * and fails its casts.
     */
    constructor(
        context: Context,
        scope: CoroutineScope,
        activeRateState: MutableState<Any?>,
        activeTripIdState: MutableState<Any?>,
        database: AppDatabase,
        fareConfig: FareConfigSnapshot,
        mode: Int,
    ) : this(mode, context, scope, activeRateState, activeTripIdState, database, fareConfig)

    /**
     * Mode 2 always: the map view goes in primary, the location in database and the taxi marker
     * state in fareConfig.
     */
    constructor(
        mapView: MapView,
        polylineState: MutableState<Any?>,
        startMarkerState: MutableState<Any?>,
        context: Context,
        currentLocation: GeoPoint,
        taxiMarkerState: MutableState<Any?>,
    ) : this(2, context, mapView, polylineState, startMarkerState, currentLocation, taxiMarkerState)

    override fun invoke(arg: Any?): Any? = when (mode) {
        0 -> {
            val scope = primary as CoroutineScope
            val db = database as AppDatabase
            val currentFareConfig = fareConfig as FareConfigSnapshot
            // The argument must be a Long.
            val newPrice = arg as Long
            // In this mode polylineState holds the per-km rate, not a polyline.
            polylineState.value = newPrice
            ExtraChargeManager.savePricePerKm(context, newPrice)
            // startMarkerState holds the active trip id here; with null, only state and storage
            // change.
            val tId = startMarkerState.value as String?
            if (tId != null) {
                scope.launch(Dispatchers.IO) {
                    val trip = db.tripDao().getTripById(tId)
                    if (trip != null) {
                        // The fare is recomputed from the trip's stored distance and waiting time with
                        // the new price per km.
                        val updated = FareCalculator.calculateFare(
                            meters = trip.totalDistanceMeters,
                            waitingSeconds = trip.waitingTimeSeconds,
                            zone = trip.zoneType,
                            additionalCharges = trip.additionalChargesTotal,
                            config = currentFareConfig,
                            newPricePerKmOverride = newPrice,
                        )
                        // The stored snapshot JSON is rebuilt with fillInFrom, taking the trip's
                        // old snapshot plus the new price. This keeps the saved config consistent
                        // with the recomputed totalFare.
                        db.tripDao().updateTrip(
                            trip.copy(
                                totalFare = updated.totalFare,
                                fareConfigSnapshot = currentFareConfig.fillInFrom(trip.fareConfigSnapshot, newPrice).toJson(),
                            ),
                        )
                    }
                }
            }
            Unit
        }
        // Same steps as mode 0, but for the waiting fee per minute, which it saves and passes as
        // newWaitingFeeOverride.
        1 -> {
            val scope = primary as CoroutineScope
            val db = database as AppDatabase
            val currentFareConfig = fareConfig as FareConfigSnapshot
            val newPrice = arg as Long
            polylineState.value = newPrice
            ExtraChargeManager.saveWaitingFeePerMinute(context, newPrice)
            val tId = startMarkerState.value as String?
            if (tId != null) {
                scope.launch(Dispatchers.IO) {
                    val trip = db.tripDao().getTripById(tId)
                    if (trip != null) {
                        // Distance, waiting time, zone and extra charges come from the stored
                        // trip, so only the waiting fee differs from the earlier fare.
                        val updated = FareCalculator.calculateFare(
                            meters = trip.totalDistanceMeters,
                            waitingSeconds = trip.waitingTimeSeconds,
                            zone = trip.zoneType,
                            additionalCharges = trip.additionalChargesTotal,
                            config = currentFareConfig,
                            newWaitingFeeOverride = newPrice,
                        )
                        // totalFare and the snapshot are written in one update, so the trip never
                        // holds a fare without the config that produced it.
                        db.tripDao().updateTrip(
                            trip.copy(
                                totalFare = updated.totalFare,
                                fareConfigSnapshot = currentFareConfig.fillInFrom(trip.fareConfigSnapshot, waitingFeeOverride = newPrice).toJson(),
                            ),
                        )
                    }
                }
            }
            Unit
        }
        else -> {
            val mapView = primary as MapView
            val currentLocation = database as GeoPoint
            // taxiMarkerState arrives in the fareConfig slot. The view is then removed from any
            // current parent, because an Android view can have only one parent and must be free
            // before the caller attaches it again.
            @Suppress("UNCHECKED_CAST")
            val taxiMarkerState = fareConfig as MutableState<Any?>
            (mapView.parent as? ViewGroup)?.removeView(mapView)
            try {
                // Overlays are built only for a view that has none, so calling this again with the
                // same view adds no duplicate line or markers.
                if (mapView.overlays.isEmpty()) {
                    val polyline = Polyline(mapView).apply {
                        outlinePaint.color = Color.parseColor("#1E88E5")
                        outlinePaint.strokeWidth = 14f
                        outlinePaint.strokeCap = Paint.Cap.ROUND
                        outlinePaint.strokeJoin = Paint.Join.ROUND
                    }
                    // Overlays are drawn in list order, so the route line lies under both markers
                    // and the taxi marker is drawn last.
                    mapView.overlays.add(polyline)
                    polylineState.value = polyline
                    val startMarker = Marker(mapView).apply {
                        // The bottom-centre anchor puts the marker's tip on its point; the marker
                        // stays hidden until other code shows it.
                        setAnchor(0.5f, 1.0f)
                        setFlat(false)
                        setVisible(false)
                    }
                    mapView.overlays.add(startMarker)
                    startMarkerState.value = startMarker
                    val taxiMarker = Marker(mapView).apply {
                        icon = MarkerIcons.taxiIcon(context)
                        title = "\u101c\u1000\u103a\u101b\u103e\u102d \u1010\u100a\u103a\u1014\u1031\u101b\u102c (Taxi)"
                        // The taxi icon is centred on the position and drawn flat against the map.
                        setAnchor(0.5f, 0.5f)
                        setFlat(true)
                        // The domain GeoPoint is converted to the osmdroid type for the first
                        // position.
                        position = OsmGeoPoint(currentLocation.latitude, currentLocation.longitude)
                    }
                    mapView.overlays.add(taxiMarker)
                    taxiMarkerState.value = taxiMarker
                }
            } catch (e: Exception) {
                // A failure is only logged. Overlays added before it stay in place, and the view
                // is still returned.
                Log.e("RealtimeMapView", "Overlay init error", e)
            }
            mapView
        }
    }
}
