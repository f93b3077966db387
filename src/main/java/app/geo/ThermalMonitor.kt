package app.geo

import android.os.PowerManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The device's thermal status (PowerManager.THERMAL_STATUS_*), kept for the whole process.
 * MainActivity seeds it and registers a ThermalStatusListener once (API 29 and later); the HUD
 * watches it to suggest the pure black screen when the phone runs hot.
 */
object ThermalMonitor {
    /** Set once the listener is registered, so a re-created activity does not add another. */
    @JvmField
    var initialized: Boolean = false

    @JvmField
    val thermalStatus: MutableStateFlow<Int> = MutableStateFlow(PowerManager.THERMAL_STATUS_NONE)
}
