/*
 * Converts a String argument with ZawgyiConverter.convert, passing the compact flag along; any
 * non-String input fails the cast.
 */
package app.trips.ui

import app.geo.ZawgyiConverter

class TripTextFunction(private val compact: Boolean) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = ZawgyiConverter.convert(p0 as String, compact)
}
