/*
 * Holds fare rates and extra charges; the waiting fee defaults to 250 when omitted.
 */
package com.quanetro.app.domain.meter

data class FleetConfigPayload(
    val baseFare: Long,
    val pricePerKm: Long,
    val waitingFeePerMinute: Long = 250L,
    val charges: List<ExtraChargeItem>
)
