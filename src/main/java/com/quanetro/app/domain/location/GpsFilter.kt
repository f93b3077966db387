package com.quanetro.app.domain.location

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt

object GpsFilter {

    private const val EARTH_RADIUS_METERS = 6371000.0
    private const val MAX_ACCEPTED_ACCURACY_METERS = 30f
    private const val MAX_SPEED_METERS_PER_SEC = 40f // ~144 km/h

    // Haversine distance in meters
    fun calculateDistanceMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                sin(dLon / 2) * sin(dLon / 2)
        
        // c is the central angle in radians; multiplied by the Earth radius it gives meters.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return EARTH_RADIUS_METERS * c
    }

    /**
     * Calculates the compass bearing (angle in degrees clockwise from true North)
     * from coordinates point 1 to point 2.
     */
    fun calculateBearing(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Float {
        val lat1Rad = Math.toRadians(lat1)
        val lat2Rad = Math.toRadians(lat2)
        val deltaLon = Math.toRadians(lon2 - lon1)

        val y = sin(deltaLon) * cos(lat2Rad)
        val x = cos(lat1Rad) * sin(lat2Rad) - sin(lat1Rad) * cos(lat2Rad) * cos(deltaLon)
        val bearingRad = atan2(y, x)

        val bearingDeg = Math.toDegrees(bearingRad)
        // atan2 returns -180..180 degrees; shifting by 360 and taking the remainder maps it to
        // 0..360, e.g. -90 becomes 270.
        return ((bearingDeg + 360.0) % 360.0).toFloat()
    }

    /**
     * Evaluates if a separation between two coordinates is physically valid as actual car movement
     * rather than GPS jitter, stationary drift, or mock locations.
     */
    fun evaluateMovement(
        current: GeoPoint,
        point: GeoPoint?,
        isTrafficLightOrStopped: Boolean = false
    ): MovementEvaluation {
        // 1. Instant check for mock locations
        if (current.isMock) {
            // Every rejected or stationary result carries zero distance, so summing deltaMeters
            // over results adds nothing for them.
            return MovementEvaluation(isValid = false, isStationary = true, isMock = true, deltaMeters = 0.0, reason = "MOCK_LOCATION")
        }

        // 2. Coordinate, accuracy and velocity validity check
        if (!isValidObservation(current, point)) {
            return MovementEvaluation(isValid = false, isStationary = true, isMock = false, deltaMeters = 0.0, reason = "INVALID_OBSERVATION")
        }

        // 3. In paused/waiting state any movement is treated as stationary noise.
        if (isTrafficLightOrStopped) {
            return MovementEvaluation(isValid = true, isStationary = true, isMock = false, deltaMeters = 0.0, reason = "PAUSED_OR_WAITING")
        }
        
        // 4. Instantaneous speed readout
        val isStationarySpeed = current.speed * 3.6f < 1.5f // < 1.5 km/h
        // Runs before the first-point check, so a slow first fix reports STATIONARY_SPEED.
        // Example: 0.4 m/s is 1.44 km/h, which counts as stationary.
        if (isStationarySpeed) {
             return MovementEvaluation(isValid = true, isStationary = true, isMock = false, deltaMeters = 0.0, reason = "STATIONARY_SPEED")
        }

        if (point == null) {
            return MovementEvaluation(isValid = true, isStationary = false, isMock = false, deltaMeters = 0.0, reason = "FIRST_POINT")
        }

        val timeDiffSeconds = (current.timestamp - point.timestamp) / 1000.0
        if (timeDiffSeconds <= 0.0) {
             return MovementEvaluation(isValid = false, isStationary = true, isMock = false, deltaMeters = 0.0, reason = "STALE_TIMESTAMP")
        }

        val distanceMeters = calculateDistanceMeters(point.latitude, point.longitude, current.latitude, current.longitude)

        // Filter GPS jitter inside the accuracy circle itself.
        val jitterFloor = max(1.5, current.accuracy * 0.1)
        // Floor scales with accuracy: 30 m accuracy gives 3 m, anything at or below 15 m gives 1.5
        // m.
        if (distanceMeters < jitterFloor) {
             return MovementEvaluation(isValid = true, isStationary = true, isMock = false, deltaMeters = 0.0, reason = "SUB_NOISE_FLOOR")
        }

        // 5. Velocity Limit cap check (Sanity check against teleportation spikes)
        val inferredVelocityMps = distanceMeters / timeDiffSeconds
        // The 150 m limit applies whatever the gap, so 200 m over 10 s (20 m/s) is still rejected.
        if (inferredVelocityMps > MAX_SPEED_METERS_PER_SEC || distanceMeters > 150.0) {
             return MovementEvaluation(isValid = false, isStationary = true, isMock = false, deltaMeters = 0.0, reason = "TELEPORTATION_SPIKE")
        }

        var finalDistance = distanceMeters

        // 6. Kinematic smoothing: if the distance exceeds what the receiver's reported
        // instantaneous speed allows over the elapsed time, it is capped.
        if (current.speed > 0.5f && timeDiffSeconds >= 0.5 && timeDiffSeconds <= 10.0) {
            // Allow a 35% buffer, with a minimum of 10 meters
            val maxExpectedDist = max(current.speed * timeDiffSeconds * 1.35, 10.0)
            // Example: 10 m/s over 2 s allows 27 m, so 35 m is clamped to 27 m; 2 m/s over 1 s
            // gives 2.7 m, raised to the 10 m minimum.
            if (distanceMeters > maxExpectedDist) {
                // Clamp to the physically plausible distance
                finalDistance = maxExpectedDist
            }
        }

        return MovementEvaluation(isValid = true, isStationary = false, isMock = false, deltaMeters = finalDistance, reason = "FAIR_MOVEMENT")
    }

    /**
     * Base physical validations for coordinates validity.
     */
    fun isValidObservation(current: GeoPoint, point: GeoPoint?): Boolean {
        if (current.latitude < -90.0 || current.latitude > 90.0 || current.longitude < -180.0 || current.longitude > 180.0) return false
        if (current.accuracy <= 0f || current.accuracy > MAX_ACCEPTED_ACCURACY_METERS) return false
        
        if (point != null) {
            // Timestamps are milliseconds; equal or earlier times make the observation invalid.
            val timeDiffSeconds = (current.timestamp - point.timestamp) / 1000.0
            if (timeDiffSeconds <= 0.0) return false
            
            val distanceMeters = calculateDistanceMeters(point.latitude, point.longitude, current.latitude, current.longitude)
            // Mean speed between fixes, e.g. 100 m in 2 s is 50 m/s, above the 40 m/s cap.
            if ((distanceMeters / timeDiffSeconds) > MAX_SPEED_METERS_PER_SEC) return false
        }
        return true
    }
}
