package app.geo

import com.ibm.icu.text.Transliterator
import java.util.Collections

/**
 * Myanmar text for the font the driver picked in settings. The app's texts are standard Unicode;
 * phones that render Myanmar with the Zawgyi font need them in Zawgyi's encoding instead.
 */
object ZawgyiConverter {
    // ICU's CLDR transform from Unicode Myanmar to the Zawgyi encoding. Building it reads ICU's
    // rule data, so it happens on the first conversion only.
    private val toZawgyi: Transliterator by lazy { Transliterator.getInstance("my-Zawgyi") }

    private const val CACHE_SIZE = 512

    /**
     * Converted texts by their Unicode source. Screens convert the same labels on every
     * recomposition, so each is transliterated once. Bounded, least recently used out first,
     * because messages carry changing numbers.
     */
    @JvmField
    val zawgyiMap: MutableMap<String, String> = Collections.synchronizedMap(
        object : LinkedHashMap<String, String>(64, 0.75f, true) {
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, String>?): Boolean =
                size > CACHE_SIZE
        }
    )

    // The same cache under the name the licence dialog's result handler reads.
    @JvmField
    val replacements: MutableMap<String, String> = zawgyiMap

    /** Returns text as it is when enabled is false, else converted to the Zawgyi encoding. */
    @JvmStatic
    fun convert(text: String, enabled: Boolean): String {
        if (!enabled) return text
        zawgyiMap[text]?.let { return it }
        // A Transliterator is not safe for use from several threads at once.
        val converted = synchronized(toZawgyi) { toZawgyi.transliterate(text) }
        zawgyiMap[text] = converted
        return converted
    }
}
