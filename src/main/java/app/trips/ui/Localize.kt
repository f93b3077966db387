package app.trips.ui

import app.geo.ZawgyiConverter

// ZawgyiConverter.convert under the two names the trip summary calls without an import.

fun localize(text: String, useZawgyi: Boolean): String = ZawgyiConverter.convert(text, useZawgyi)

fun translate(text: String, useZawgyi: Boolean): String = ZawgyiConverter.convert(text, useZawgyi)
