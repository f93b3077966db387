/*
 * Prices a trip from its distance, zone and waiting time against a config snapshot. It returns
 * each component and a total that is never below the minimum fare, and keeps no state between
 * calls.
 */
package com.quanetro.app.domain.fare

import com.quanetro.app.core.model.ZoneType
import kotlin.math.floor
import kotlin.math.roundToLong

object FareCalculator {
    fun calculate(
        meters: Double,
        config: FareConfigSnapshot,
        zone: ZoneType = ZoneType.CITY,
        waitingSeconds: Long = 0L,
        additionalCharges: Long = 0L
    ): FareCalculationResult {
        // Negative distance is clamped to zero.
        val kilometers = meters.coerceAtLeast(0.0) / 1_000.0
        val completedKilometers = floor(kilometers).toLong()
        // Only SUBURB uses the suburb rate; every other zone uses pricePerKm.
        val pricePerKm = if (zone == ZoneType.SUBURB) config.suburbPricePerKm else config.pricePerKm
        // Fractional kilometers are charged, not completed ones: 2,500 m at 1,000 per km gives
        // 2,500, while completedKilometers is 2.
        val distanceFare = (kilometers * pricePerKm).roundToLong()
        // Integer division drops partial minutes, so 659 s counts as 10; negative input becomes 0.
        val totalWaitingMinutes = (waitingSeconds / 60L).coerceAtLeast(0L)
        // With the default 10 free minutes, 14 waited minutes charge 4.
        val chargeableWaitingMinutes = (totalWaitingMinutes - config.freeWaitingMinutes).coerceAtLeast(0L)
        val waitingFare = chargeableWaitingMinutes * config.waitingFeePerMinute
        val subtotal = config.baseFare + distanceFare + waitingFare + additionalCharges
        // The minimum is checked after additional charges are added, so they count toward reaching
        // it.
        val totalFare = if (subtotal < config.minimumFare) config.minimumFare else subtotal
        return FareCalculationResult(
            completedKilometers = completedKilometers,
            distanceFare = distanceFare,
            baseFare = config.baseFare,
            totalWaitingMinutes = totalWaitingMinutes,
            chargeableWaitingMinutes = chargeableWaitingMinutes,
            waitingFare = waitingFare,
            additionalCharges = additionalCharges,
            totalFare = totalFare
        )
    }

    /**
     * Treats speed as meters per second and multiplies by 3.6 for km/h; NaN or negative readings
     * yield 0.
     */
    fun calculateSpeedKmh(speed: Float): Double =
        if (speed.isNaN() || speed < 0f) 0.0 else speed * 3.6
}
