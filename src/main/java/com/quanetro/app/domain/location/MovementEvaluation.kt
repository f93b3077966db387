package com.quanetro.app.domain.location

/**
 * Outcome of one movement check; reason stays "OK" unless set.
 */
data class MovementEvaluation(
    val isValid: Boolean,
    val isStationary: Boolean,
    val isMock: Boolean,
    val deltaMeters: Double,
    val reason: String = "OK"
) {
    /** Derived from reason, so every result of GpsFilter carries it without further arguments. */
    val rejectionReason: RejectionReason?
        get() = RejectionReason.fromReason(reason)
}
