/*
 * Checks the stored settings of ExtraChargeManager and its fleet QR code under Robolectric. Fares
 * hold defaults until saved, and the extra-charge list and each trip's selected charge ids read
 * back as written. A payload also survives being drawn into a QR bitmap, scanned back and parsed.
 * Every call takes the context that holds the stored values.
 */
package com.quanetro.app.domain.meter

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The app's own Application class is not built yet; these classes need only a Context.
@Config(application = android.app.Application::class)
class ExtraChargeManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The second charge leaves its last field to the default, so the round trips also compare that
     * default.
     */
    private val charges = listOf(ExtraChargeItem("toll", "လမ်းကြေး", 500, "toll"), ExtraChargeItem("bag", "ခရီးဆောင်", 1000))

    @Test
    fun fareSettingsStartAtTheDefaultsAndKeepWhatIsSaved() {
        val m = ExtraChargeManager
        // Before any save, the values are a base of 1,500, 1,000 per km and 250 per waiting
        // minute.
        assertEquals(listOf(1500L, 1000L, 250L), listOf(m.getBaseFare(context), m.getPricePerKm(context), m.getWaitingFeePerMinute(context)))
        m.saveBaseFare(context, 2000)
        m.savePricePerKm(context, 1200)
        m.saveWaitingFeePerMinute(context, 300)
        assertEquals(listOf(2000L, 1200L, 300L), listOf(m.getBaseFare(context), m.getPricePerKm(context), m.getWaitingFeePerMinute(context)))
    }

    @Test
    fun chargesAndEachTripsSelectionAreKept() {
        ExtraChargeManager.saveExtraCharges(context, charges)
        assertEquals(charges, ExtraChargeManager.getExtraCharges(context))
        // Selections are stored per trip id: a list goes in and a set comes out, and a trip with
        // nothing saved gets an empty set.
        ExtraChargeManager.saveSelectedExtraCharges(context, "TRIP_1", listOf("toll"))
        assertEquals(setOf("toll"), ExtraChargeManager.getSelectedExtraCharges(context, "TRIP_1"))
        assertEquals(emptySet<String>(), ExtraChargeManager.getSelectedExtraCharges(context, "TRIP_2"))
    }

    @Test
    fun fleetQrCarriesFaresAndCharges() {
        val text = ExtraChargeManager.buildQrPayload(1800, 1100, 300, charges)
        // A QR bitmap of size 450 is generated and then decoded back to text, and the scan must
        // give back exactly the payload.
        val scanned = ExtraChargeManager.decodeFromBitmap(ExtraChargeManager.generateQrBitmap(text, 450))
        assertEquals(FleetConfigPayload(1800, 1100, 300, charges), ExtraChargeManager.parseQrPayload(scanned!!))
        // Text that is not a fleet payload parses to null.
        assertNull(ExtraChargeManager.parseQrPayload("https://example.org"))
    }
}
