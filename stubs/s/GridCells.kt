// Stand-in for foundation's GridCells (R8 name s.a()): the fare sheet's charge grid, three
// cards a row; R8 dropped the constant count.
package s

import androidx.compose.foundation.lazy.grid.GridCells

fun a(): GridCells = GridCells.Fixed(3)
