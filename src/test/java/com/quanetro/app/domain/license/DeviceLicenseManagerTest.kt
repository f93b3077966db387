/*
 * Pins down how DeviceLicenseManager.evaluateLicense turns a stored licence, the user and the
 * device id into a status, an offline permission and the time left. The first test passes a fixed
 * now and no context, so only the licence fields decide. The second passes a context, which adds a
 * check of the running package, and sets the expiry from the real clock.
 */
package com.quanetro.app.domain.license

import androidx.test.core.app.ApplicationProvider
import com.quanetro.app.core.model.UserRole
import com.quanetro.app.data.local.entity.LocalDeviceLicense
import com.quanetro.app.data.local.entity.LocalUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The app's own Application class is not built yet; these classes need only a Context.
@Config(application = android.app.Application::class)
class DeviceLicenseManagerTest {
    private val now = 1_700_000_000_000L
    private val hour = 3_600_000L
    private val user = LocalUser("USR-1", "Ko Aung", "09123", UserRole.DRIVER, "Demo Cab Group")

    /**
     * The licence was issued an hour before now, and its group and device id match the user and
     * the id passed below.
     */
    private fun license(status: String = "ACTIVE", expiresAt: Long) = LocalDeviceLicense(
        "LIC-1", "Demo Cab Group", "MEM-USR-1", "MM-TAXI-AAAA-BBBB", "SLOT-BBBB", 1, status, now - hour, expiresAt, "sig"
    )

    @Test
    fun storedLicenceDecidesTheStatus() {
        val id = "MM-TAXI-AAAA-BBBB"
        assertEquals(LicenseStatus.NOT_REGISTERED, DeviceLicenseManager.evaluateLicense(null, user, id, now).status)

        // A licence expiring exactly at now already counts as EXPIRED, and an expired licence
        // allows no offline use.
        val expired = DeviceLicenseManager.evaluateLicense(license(expiresAt = now), user, id, now)
        assertEquals(LicenseStatus.EXPIRED, expired.status)
        assertFalse(expired.isOfflineAllowed)

        // REVOKED wins even with 48 hours still to run.
        val revoked = DeviceLicenseManager.evaluateLicense(license("REVOKED", now + 48 * hour), user, id, now)
        assertEquals(LicenseStatus.REVOKED, revoked.status)

        val active = DeviceLicenseManager.evaluateLicense(license(expiresAt = now + 53 * hour), user, id, now)
        assertEquals(LicenseStatus.ACTIVE, active.status)
        assertTrue(active.isOfflineAllowed)
        // The 53 hours left split into 2 days and 5 hours.
        assertEquals(2, active.daysLeft)
        assertEquals(5, active.hoursLeft)
    }

    @Test
    fun unsignedApkIsRevokedEvenWithAnActiveLicence() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The expiry is 48 hours past the real clock, so on time alone the licence would be
        // active. The REVOKED result comes from the package check that the context turns on, which
        // fails under the test runtime.
        val state = DeviceLicenseManager.evaluateLicense(
            license(expiresAt = System.currentTimeMillis() + 48 * hour), user, "MM-TAXI-AAAA-BBBB", context = context
        )
        assertEquals(LicenseStatus.REVOKED, state.status)
        assertTrue(state.statusMessageMm.contains("Tampered APK"))
    }
}
