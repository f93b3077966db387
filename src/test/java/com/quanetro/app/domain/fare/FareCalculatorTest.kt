/*
 * Checks the arithmetic of FareCalculator.calculate on one fixed configuration: base plus per-km
 * distance fare plus charged waiting plus extras, with the minimum fare as a floor on that sum.
 */
package com.quanetro.app.domain.fare

import com.quanetro.app.core.model.ZoneType
import org.junit.Assert.assertEquals
import org.junit.Test

class FareCalculatorTest {
    private val config = FareConfigSnapshot(baseFare = 1500, pricePerKm = 1000, minimumFare = 2000)

    @Test
    fun distanceAndChargedWaitingMinutesAddToTheBaseFare() {
        // 2.5 km and 14 min 59 s of waiting: 4 minutes are charged beyond the 10 free ones.
        val result = FareCalculator.calculate(2_500.0, config, ZoneType.CITY, 14 * 60L + 59, 300)
        assertEquals(2_500L, result.distanceFare)
        assertEquals(4L, result.chargeableWaitingMinutes)
        // 899 s floors to 14 whole minutes, which is 4 beyond the free 10, and 4 × 250 = 1,000.
        assertEquals(1_000L, result.waitingFare)
        assertEquals(1_500L + 2_500 + 1_000 + 300, result.totalFare)
    }

    @Test
    fun minimumFareAppliesAfterExtras() {
        // 100 m adds 100, so 1,500 + 100 + 300 = 1,900 is raised to 2,000. With 500 in extras the
        // sum is 2,100, which already clears the minimum.
        assertEquals(2_000L, FareCalculator.calculate(100.0, config, additionalCharges = 300).totalFare)
        assertEquals(2_100L, FareCalculator.calculate(100.0, config, additionalCharges = 500).totalFare)
    }
}
