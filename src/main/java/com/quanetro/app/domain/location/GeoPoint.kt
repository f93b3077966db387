/*
 * Holds one location fix; GpsFilter reads timestamp as milliseconds, speed as meters per second,
 * and accuracy as meters.
 */
package com.quanetro.app.domain.location

data class GeoPoint(
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long,
    val accuracy: Float,
    val speed: Float = 0f,
    val altitude: Double? = null,
    val bearing: Float = 0f,
    val isMock: Boolean = false
)
