package app.trip.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/**
 * The battery charge in percent, or -1 when the phone gives none. The trip start and end record
 * it, so a trip's receipt can show what the drive cost in battery.
 */
fun getBatteryPercent(context: Context): Int {
    val manager = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
    val capacity = manager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: Int.MIN_VALUE
    if (capacity in 0..100) return capacity
    // Some phones leave the capacity property unset; the sticky battery broadcast always has it.
    val status = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return -1
    val level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
    val scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
    return if (level >= 0 && scale > 0) level * 100 / scale else -1
}

/** Whether the phone is charging now; a drop in charge over a trip means little while it is. */
fun isBatteryCharging(context: Context): Boolean =
    (context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager)?.isCharging ?: false
