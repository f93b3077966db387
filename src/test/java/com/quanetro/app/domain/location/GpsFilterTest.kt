/*
 * Checks GpsFilter.evaluateMovement, which judges one new fix against the previous one. It reports
 * whether the fix is valid or stationary, a rejection reason, and the metres to add. Every fix
 * lies due north of a fixed start, so the metre offset is the true distance.
 */
package com.quanetro.app.domain.location

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class GpsFilterTest {
    // One metre north of latitude 16.8 in degrees (Earth radius 6371 km).
    private val metre = 1.0 / 111_194.93
    /**
     * The previous fix is at 10 s on the clock, with 5 m accuracy, moving at 10 m/s.
     */
    private val start = GeoPoint(16.8, 96.15, 10_000L, 5f, 10f)

    /**
     * Offsets are in metres north of the start and milliseconds after it; speed and accuracy
     * default to values that pass.
     */
    private fun northOf(meters: Double, afterMs: Long, speed: Float = 10f, accuracy: Float = 5f) =
        GeoPoint(16.8 + meters * metre, 96.15, 10_000L + afterMs, accuracy, speed)

    @Test
    fun rejectedFixesAddNoDistanceAndNameTheirReason() {
        val mock = GpsFilter.evaluateMovement(northOf(20.0, 2_000).copy(isMock = true), start)
        assertTrue(mock.isMock)
        assertFalse(mock.isValid)

        val poorAccuracy = GpsFilter.evaluateMovement(northOf(20.0, 2_000, accuracy = 50f), start)
        assertFalse(poorAccuracy.isValid)
        assertEquals(RejectionReason.LOW_ACCURACY, poorAccuracy.rejectionReason)

        val standing = GpsFilter.evaluateMovement(northOf(20.0, 2_000, speed = 0.3f), start)
        assertTrue(standing.isStationary)
        assertEquals(RejectionReason.STATIONARY, standing.rejectionReason)

        // 1 m in 1 s is still a valid fix, but it is treated as standing still, so it adds
        // nothing.
        val jitter = GpsFilter.evaluateMovement(northOf(1.0, 1_000), start)
        assertTrue(jitter.isValid && jitter.isStationary)
        assertEquals(RejectionReason.JITTER, jitter.rejectionReason)

        // 160 m in 5 s is under the speed cap but over the 150 m jump limit.
        val spike = GpsFilter.evaluateMovement(northOf(160.0, 5_000), start)
        assertFalse(spike.isValid)
        assertEquals(RejectionReason.SPEED_OUTLIER, spike.rejectionReason)

        // Whatever the reason, a rejected or still fix adds 0 metres.
        for (e in listOf(mock, poorAccuracy, standing, jitter, spike)) assertEquals(0.0, e.deltaMeters, 0.0)
    }

    @Test
    fun fairMovementIsAcceptedWithItsDistanceCappedBySpeed() {
        // 20 m in 2 s at 10 m/s passes every check and counts in full.
        val fair = GpsFilter.evaluateMovement(northOf(20.0, 2_000), start)
        assertTrue(fair.isValid && !fair.isStationary)
        assertNull(fair.rejectionReason)
        assertEquals(20.0, fair.deltaMeters, 0.01)

        // 10 m/s over 2 s allows 27 m, so a 35 m jump counts as 27 m.
        assertEquals(27.0, GpsFilter.evaluateMovement(northOf(35.0, 2_000), start).deltaMeters, 0.01)
    }
}
