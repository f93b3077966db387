// Stand-ins for Compose foundation's lazy-grid types under their R8 names, as the first commit's
// restart lambda of LazyVerticalGrid (s.g_2) names them: b_2 is GridCells, M_2 LazyGridState.
package s

typealias b_2 = androidx.compose.foundation.lazy.grid.GridCells
typealias M_2 = androidx.compose.foundation.lazy.grid.LazyGridState
