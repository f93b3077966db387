/*
 * Renders one of three preview layouts inside the caller's Column. An integer variant picks the
 * layout, and the loosely typed payload is cast to match it. Variants 0 and 1 draw a bitmap scaled
 * to full width, and variant 0 also adds a dashed line under it. Every other value lays out speed
 * statistics in two spaced rows, using theme colors and the display font. The caller must pair
 * each variant with the right payload type and a non-null bitmap, because the unchecked casts and
 * the !! assertions throw otherwise.
 */
package app.trips.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.SpeedStats
import app.theme.ThemeColors
import app.theme.Fonts

// Card content: variants 0 and 1 take a MutableState<Bitmap?>, any other variant takes SpeedStats
@Suppress("UNCHECKED_CAST")
@Composable
fun ColumnScope.PreviewCard(
    variant: Int,
    payload: Any
) {
    // Any variant other than 0 or 1 falls into the speedometer branch, negatives included, so
    // variant 2 and variant -1 both expect a SpeedStats payload.
    when (variant) {
        0 -> {
            // THERMAL RECEIPT VARIANT
            val state = payload as MutableState<Bitmap?>
            // The inner Column centers the image and the separator horizontally, and its 4dp side
            // padding keeps the receipt slightly narrower than the card.
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 6.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // ContentScale.Fit at full width keeps the bitmap's aspect ratio, so the height
                // follows from the card width. Reading state.value during composition means that
                // assigning a new bitmap redraws this image.
                Image(
                    bitmap = state.value!!.asImageBitmap(),
                    contentDescription = "Thermal Receipt Preview",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Fit
                )

                // The light gray row of dashes is a fixed string whose length does not adapt to
                // the card width.
                Text(
                    text = "- - - - - - - - - - - - - - - - - - - -",
                    modifier = Modifier.padding(top = 4.dp, bottom = 2.dp),
                    color = Color.LightGray,
                    fontSize = 11.sp
                )
            }
        }
        // Unlike variant 0, this branch draws the image straight into the caller's ColumnScope,
        // with no padding, centering Column or separator.
        1 -> {
            // VOUCHER SNAPSHOT VARIANT
            val bitmap = (payload as MutableState<Bitmap?>).value!!
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = "Voucher Snapshot Preview",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit
            )
        }
        else -> {
            // SPEEDOMETER VARIANT
            val stats = payload as SpeedStats
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 10.dp)
            ) {
                // Row 1: status and current speed
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The status color depends on stats.active: the accent color when it is true
                    // and the inactive color when it is false.
                    Text(
                        text = stats.status,
                        color = if (stats.active) ThemeColors.current().accent else ThemeColors.current().inactive,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = Fonts.display
                    )

                    // The speed is printed with toString() and no unit. At 64sp it is the largest
                    // text on the card, and SpaceBetween pushes it to the right edge, opposite the
                    // status.
                    Text(
                        text = stats.speed.toString(),
                        color = ThemeColors.current().primary,
                        fontSize = 64.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = Fonts.display
                    )
                }

                Spacer(modifier = Modifier.height(4.dp))

                // Row 2: statistics
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Average speed and distance are interpolated as they are, with only the
                    // "KM/H" and "KM" suffixes added, so any rounding must already be present in
                    // the SpeedStats values.
                    Text(
                        text = "${stats.averageSpeed} KM/H",
                        color = ThemeColors.current().primary,
                        fontSize = 26.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = Fonts.display
                    )
                    // The secondary color sets distance apart from the average speed, which shares
                    // the same size and font in this row.
                    Text(
                        text = "${stats.distance} KM",
                        color = ThemeColors.current().secondary,
                        fontSize = 26.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = Fonts.display
                    )
                }
            }
        }
    }
}
