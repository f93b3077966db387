package i18n

import app.geo.ZawgyiConverter

/** ZawgyiConverter under the name the licence dialog imports. */
object Translations {
    @JvmStatic
    fun translate(text: String, useZawgyi: Boolean): String = ZawgyiConverter.convert(text, useZawgyi)
}

/** ZawgyiConverter.convert under the name the extra-charge sheet imports. */
fun localize(text: String, useZawgyi: Boolean): String = ZawgyiConverter.convert(text, useZawgyi)
