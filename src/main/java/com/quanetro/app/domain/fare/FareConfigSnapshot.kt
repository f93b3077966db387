/*
 * Holds the per-trip pricing inputs for FareCalculator; an omitted suburb rate falls back to
 * pricePerKm, so both zones then price alike.
 */
package com.quanetro.app.domain.fare

data class FareConfigSnapshot(
    val baseFare: Long,
    val pricePerKm: Long,
    val suburbPricePerKm: Long = pricePerKm,
    val minimumFare: Long = 0L,
    val freeWaitingMinutes: Long = 10L,
    val waitingFeePerMinute: Long = 250L,
    val configVersion: Long = 1L
)
