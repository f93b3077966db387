package app.geo

import android.os.PowerManager
import androidx.annotation.RequiresApi

/** Passes each thermal status change on to ThermalMonitor.thermalStatus. */
@RequiresApi(29)
class ThermalStatusListener : PowerManager.OnThermalStatusChangedListener {
    override fun onThermalStatusChanged(status: Int) {
        ThermalMonitor.thermalStatus.value = status
    }
}
