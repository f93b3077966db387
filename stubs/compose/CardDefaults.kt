// Stand-in for material3's CardDefaults.cardColors(containerColor) in its compiled form
// (composer and changed flags last), for Kotlin code that holds the composer itself.
package compose

import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object CardDefaults {
    fun cardColors(containerColor: androidx.compose.ui.graphics.Color, composer: Composer, changed: Int): CardColors {
        val colors: @Composable () -> CardColors = { androidx.compose.material3.CardDefaults.cardColors(containerColor = containerColor) }
        // A composable lambda compiles to a function of (composer, changed), which is how it is called here.
        @Suppress("UNCHECKED_CAST")
        return (colors as (Composer, Int) -> CardColors)(composer, changed)
    }
}
