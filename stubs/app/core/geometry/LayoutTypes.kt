// Stand-ins for Compose foundation-layout types under their R8 names: Q_2 is PaddingValues, e_2
// Arrangement.Horizontal.
package app.core.geometry

typealias Q_2 = androidx.compose.foundation.layout.PaddingValues
typealias e_2 = androidx.compose.foundation.layout.Arrangement.Horizontal
