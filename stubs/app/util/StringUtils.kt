// Stand-in for kotlin.text.isBlank under the name app.util.StringUtils, which the printer card's
// Kotlin files import.
package app.util

object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
