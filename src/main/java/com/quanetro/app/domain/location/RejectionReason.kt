package com.quanetro.app.domain.location

/**
 * Why GpsFilter kept a fix out of the trip distance, read from its reason text so that the
 * filter's decisions and the stored point status cannot drift apart.
 */
enum class RejectionReason {
    JITTER,
    LOW_ACCURACY,
    OUTLIER,
    DUPLICATE_TIMESTAMP,
    STATIONARY,
    SPEED_OUTLIER;

    companion object {
        /** Null for accepted movement, the first fix and mock fixes (those are reported as isMock). */
        fun fromReason(reason: String): RejectionReason? = when (reason) {
            "SUB_NOISE_FLOOR" -> JITTER
            // Bad coordinates, a non-increasing time or over 40 m/s also fail isValidObservation;
            // a poor accuracy circle is the usual cause.
            "INVALID_OBSERVATION" -> LOW_ACCURACY
            "STALE_TIMESTAMP" -> DUPLICATE_TIMESTAMP
            "STATIONARY_SPEED", "PAUSED_OR_WAITING" -> STATIONARY
            // The filter's velocity limit check: a jump over 150 m or faster than 40 m/s.
            "TELEPORTATION_SPIKE" -> SPEED_OUTLIER
            else -> null
        }
    }
}
