/*
 * Carries the breakdown that FareCalculator.calculate returns: each fare component, plus a total
 * already raised to the minimum fare.
 */
package com.quanetro.app.domain.fare

data class FareCalculationResult(
    val completedKilometers: Long,
    val distanceFare: Long,
    val baseFare: Long,
    val totalWaitingMinutes: Long,
    val chargeableWaitingMinutes: Long,
    val waitingFare: Long,
    val additionalCharges: Long,
    val totalFare: Long
)
