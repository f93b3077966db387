// Stand-in for material3's CircularProgressIndicator under the name material.ProgressIndicator.show,
// in the form the app's Java calls it: modifier, colour (packed), stroke width in dp.
@file:JvmName("ProgressIndicator")

package material

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun show(modifier: Modifier, color: Long, strokeWidth: Int, trackColor: Long = 0L, strokeCap: Int = 0) =
    CircularProgressIndicator(modifier, Color(color.toULong()), strokeWidth.dp)
