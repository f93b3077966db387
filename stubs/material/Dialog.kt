// Stand-in for material3's CardDefaults.cardColors under the name material.Dialog, as the first
// commit's Java calls it: the container colour (packed) alone, the rest material3's defaults.
@file:JvmName("Dialog")

package material

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun cardColors(containerColor: Long): CardColors = CardDefaults.cardColors(containerColor = Color(containerColor.toULong()))
