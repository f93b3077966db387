package com.quanetro.app.domain.meter

import com.quanetro.app.core.model.TripStatus

/**
 * Outcome of a trip status transition: the new status or an error message.
 */
sealed class TripTransitionResult {
    /**
     * Being sealed, a when over the result covers Success and Error with no else branch.
     */
    data class Success(val newStatus: TripStatus) : TripTransitionResult()
    data class Error(val message: String) : TripTransitionResult()
}
