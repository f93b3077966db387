/*
 * Drives a simulated GPS track toward a fixed point and publishes it through two state flows.
 * startSimulation picks a start point and asks fetchStreetRoute for a driving route from an OSRM
 * server. When that fails, it uses the fixed fallback list, and either way it densifies the route
 * into points about 11.1 m apart. A coroutine then emits one point per second to currentLocation
 * and to the caller's callback, while isSimulating reports whether a run is live. Each start first
 * calls stopSimulation, and simulationJob is the shared handle both functions use.
 */
package com.quanetro.app.domain.location

import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object GpsSimulator {
    /**
     * Handle of the running emitter, replaced on each start and cleared by stopSimulation. The
     * completion handler compares it by identity, so a finished old run cannot clear the flag of a
     * newer run.
     */
    private var simulationJob: Job? = null

    val SULE_PAGODA = GeoPoint(16.7744, 96.1587, 0L, 5f, 0f)

    /**
     * Fixed fallback route used when no street route can be fetched.
     */
    val YANGON_STREET_FALLBACK = listOf(
        GeoPoint(16.852, 96.137, 0L, 6f, 11f),
        GeoPoint(16.845, 96.135, 0L, 6f, 11.5f),
        GeoPoint(16.839, 96.133, 0L, 5f, 12f),
        GeoPoint(16.8285, 96.1305, 0L, 6f, 11.5f),
        GeoPoint(16.819, 96.134, 0L, 6f, 12f),
        GeoPoint(16.808, 96.142, 0L, 7f, 11f),
        GeoPoint(16.7983, 96.1497, 0L, 5f, 10.5f),
        GeoPoint(16.7905, 96.153, 0L, 6f, 11f),
        GeoPoint(16.786, 96.155, 0L, 6f, 10.5f),
        GeoPoint(16.782, 96.157, 0L, 6f, 11f),
        GeoPoint(16.779, 96.158, 0L, 6f, 10f),
        GeoPoint(16.7744, 96.1587, 0L, 6f, 0f) // Arrive at Sule Pagoda
    )

    private val _isSimulating = MutableStateFlow(false)
    val isSimulating: StateFlow<Boolean> = _isSimulating.asStateFlow()

    /**
     * Starts at SULE_PAGODA and keeps the last emitted point after a run stops.
     */
    private val _currentLocation = MutableStateFlow(SULE_PAGODA)
    val currentLocation: StateFlow<GeoPoint> = _currentLocation.asStateFlow()

    /**
     * Returns the first route's geometry as points, or an empty list on a non-200 status, a code
     * other than Ok, no routes, or any exception. The base URL comes from the quanetro.osrm.url
     * system property when it is set, and the path puts longitude before latitude for each point.
     */
    private suspend fun fetchStreetRoute(start: GeoPoint, dest: GeoPoint): List<GeoPoint> = withContext(Dispatchers.IO) {
        val urlStr = "${System.getProperty("quanetro.osrm.url", "https://router.project-osrm.org")}/route/v1/driving/${start.longitude},${start.latitude};${dest.longitude},${dest.latitude}?overview=full&geometries=geojson"
        var urlConnection: HttpURLConnection? = null
        try {
            val url = URL(urlStr)
            urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "GET"
            urlConnection.connectTimeout = 4000
            urlConnection.readTimeout = 4000
            urlConnection.setRequestProperty("User-Agent", "QuaneTroApp/1.1.0")
            
            if (urlConnection.responseCode == 200) {
                val inputStream = urlConnection.inputStream
                val responseStr = inputStream.bufferedReader().use { it.readText() }
                val json = JSONObject(responseStr)
                if (json.optString("code") == "Ok") {
                    val routes = json.getJSONArray("routes")
                    if (routes.length() > 0) {
                        val route = routes.getJSONObject(0)
                        val geometry = route.getJSONObject("geometry")
                        val coordinates = geometry.getJSONArray("coordinates")
                        val path = mutableListOf<GeoPoint>()
                        for (i in 0 until coordinates.length()) {
                            val coord = coordinates.getJSONArray(i)
                            // GeoJSON coordinates are ordered longitude, then latitude.
                            val lng = coord.getDouble(0)
                            val lat = coord.getDouble(1)
                            path.add(GeoPoint(lat, lng, 0L, 5f, 11f))
                        }
                        return@withContext path
                    }
                }
            }
        } catch (e: Exception) {
            // Fails gracefully back to curated side-street route
        } finally {
            // Runs on every path, including the early return of a parsed route.
            urlConnection?.disconnect()
        }
        emptyList()
    }

    fun startSimulation(
        scope: CoroutineScope,
        currentLocation: GeoPoint? = null,
        onLocationUpdate: (GeoPoint) -> Unit
    ) {
        stopSimulation()
        _isSimulating.value = true

        // A null location, or one at latitude 0.0, counts as unknown and gets distance 0.0.
        val distToSule = if (currentLocation != null && currentLocation.latitude != 0.0) {
            GpsFilter.calculateDistanceMeters(
                currentLocation.latitude, currentLocation.longitude,
                SULE_PAGODA.latitude, SULE_PAGODA.longitude
            )
        } else {
            0.0
        }

        // Make start point on actual street before we attempt to fetch
        val startPt = if (currentLocation == null || currentLocation.latitude == 0.0 || !(distToSule > 200.0)) {
            YANGON_STREET_FALLBACK[0]
        } else {
            currentLocation
        }

        simulationJob = scope.launch(Dispatchers.Default) {
            // Attempt to fetch real street route
            val fetchRoute = fetchStreetRoute(startPt, SULE_PAGODA)
            // A route needs at least two points to form one segment; anything shorter falls back
            // to the fixed list.
            val anchorRoute = if (fetchRoute.isNotEmpty() && fetchRoute.size >= 2) {
                fetchRoute
            } else {
                YANGON_STREET_FALLBACK
            }

            // Interpolate and add densely distributed GPS points (spacing ~11 meters)
            val fullRoute = mutableListOf<GeoPoint>()
            // Each segment emits points from p1 up to but not including p2, so a shared anchor
            // appears once. The final anchor is instead covered by SULE_PAGODA, appended after the
            // loop.
            for (i in 0 until anchorRoute.size - 1) {
                val p1 = anchorRoute[i]
                val p2 = anchorRoute[i + 1]

                val dist = GpsFilter.calculateDistanceMeters(p1.latitude, p1.longitude, p2.latitude, p2.longitude)
                val bearing = GpsFilter.calculateBearing(p1.latitude, p1.longitude, p2.latitude, p2.longitude)

                // One step per ~11.1 meters, i.e. ~11.1 m/s (40 km/h) at one step per second
                val steps = (dist / 11.1).toInt().coerceAtLeast(1)
                // Example: a 111 m segment gives steps 10 and fractions 0.0 to 0.9. A 5 m segment
                // gives one step and emits only p1.
                for (step in 0 until steps) {
                    val fraction = step.toDouble() / steps.toDouble()
                    val lat = p1.latitude + (p2.latitude - p1.latitude) * fraction
                    val lng = p1.longitude + (p2.longitude - p1.longitude) * fraction
                    fullRoute.add(GeoPoint(lat, lng, 0L, 5f, 11.5f, bearing = bearing))
                }
            }
            // The arrival point takes the heading of the last segment instead of SULE_PAGODA's own
            // bearing.
            val lastBearing = if (fullRoute.isNotEmpty()) fullRoute.last().bearing else 0f
            fullRoute.add(SULE_PAGODA.copy(bearing = lastBearing))

            var index = 0

            // The loop ends on cancellation, when stopSimulation clears the flag, or after the
            // arrival point has been emitted.
            while (isActive && _isSimulating.value && index < fullRoute.size) {
                val point = fullRoute[index]

                // Speed swings between about 8.3 and 12.7. At index 5, sin(1.5) is about 0.997,
                // giving about 12.69. The last point reports 0.
                val updated = point.copy(
                    timestamp = System.currentTimeMillis(),
                    speed = if (index >= fullRoute.size - 1) 0f else (sin(index * 0.3) * 2.2 + 10.5).toFloat(),
                    bearing = point.bearing
                )
                // The flow already holds the point when the callback receives it.
                _currentLocation.value = updated
                onLocationUpdate(updated)
                index++

                delay(1000) // Standard tick interval
            }
        }
        // The flag falls when the run ends at its last point or with the caller's scope, unless a
        // newer run has taken its place.
        simulationJob?.let { job -> job.invokeOnCompletion { if (simulationJob === job) _isSimulating.value = false } }
    }

    /**
     * Clears the flag before cancelling so the emit loop also stops at its next check. Nulling the
     * job makes the old run's completion handler leave the flag alone.
     */
    fun stopSimulation() {
        _isSimulating.value = false
        simulationJob?.cancel()
        simulationJob = null
    }
}
