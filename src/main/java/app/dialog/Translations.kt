package app.dialog

import app.geo.ZawgyiConverter

/** ZawgyiConverter for the dialog files that name Translations without an import. */
object Translations {
    @JvmStatic
    fun translate(text: String, useZawgyi: Boolean): String = ZawgyiConverter.convert(text, useZawgyi)
}
