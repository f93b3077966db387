/*
 * Builds small Jetpack Compose pieces of dialog content, each selected by a fixed integer index,
 * as composable function objects. An instance holds an index and a flag and acts as a `@Composable
 * () -> Unit`, so it can be passed wherever a composable content lambda is expected. When invoked,
 * it picks one branch and emits a single `Icon`, `Text` or `Row`. Each fixed string in a branch
 * goes through `ZawgyiConverter.convert` with the stored flag. Some colours come from
 * `ThemeColors.palette()` and others are fixed, so theme changes affect only part of the output.
 */
package app.dialog

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.geo.ZawgyiConverter
import ui.settings.ThemeColors

/**
 * Renders one of several small text and icon pieces, chosen by [index].
 * [localized] is handed to [ZawgyiConverter.convert] for every converted string.
 */
class TextScreenContent(
    val index: Int,
    val localized: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Every index from 0 to 27 has its own branch; anything else, including negative numbers,
        // falls through to `else` and still renders a text rather than throwing. A new case
        // therefore needs a new number, or it will overlap an existing one.
        when (index) {
            // This is the only icon-only branch; its converted `contentDescription` is what
            // accessibility services read, and its tint is fixed to white rather than taken from
            // the theme palette.
            0 -> Icon(
                imageVector = Icons.Default.Close,
                contentDescription = ZawgyiConverter.convert("\u1015\u102d\u1010\u103a\u1019\u100a\u103a", localized),
                modifier = Modifier.size(16.dp),
                tint = Color.White,
            )
            // This single-line label uses the default colour at 11.5sp, slightly larger than the
            // 11sp labels below.
            1 -> Text(
                text = ZawgyiConverter.convert("\u101c\u102d\u102f\u1004\u103a\u1005\u1004\u103a\u1000\u102f\u1012\u103a \u101b\u102d\u102f\u1000\u103a\u1011\u100a\u1037\u103a\u1015\u102b", localized),
                fontSize = 11.5.sp,
            )
            // The whole string, including its Latin parts, goes to the converter as one unit, and
            // the grey colour is fixed.
            2 -> Text(
                text = ZawgyiConverter.convert("\u1025\u1015\u1019\u102c - TM.ey... \u101e\u102d\u102f\u1037\u1019\u101f\u102f\u1010\u103a TAXI-1Y-XXXX", localized),
                color = Color.Gray,
                fontSize = 11.sp,
            )
            // Indexes 3 to 8 form three label and value pairs: the odd index is an 11sp label in
            // the default colour, and the following even index is a 12sp light grey value.
            3 -> Text(
                text = ZawgyiConverter.convert("\u1005\u1011\u103d\u1000\u103a\u1001 (\u1000\u103b\u1015\u103a)", localized),
                fontSize = 11.sp,
            )
            // The number prefix is joined outside `convert`, so only the suffix is converted and
            // the digits reach the screen untouched; the figure is a literal here and does not
            // come from any setting.
            4 -> Text(
                text = "0 " + ZawgyiConverter.convert("\u1000\u103b\u1015\u103a", localized),
                color = Color.LightGray,
                fontSize = 12.sp,
            )
            5 -> Text(
                text = ZawgyiConverter.convert("1 km \u1014\u103e\u102f\u1014\u103a\u1038\u1011\u102c\u1038 (\u1000\u103b\u1015\u103a)", localized),
                fontSize = 11.sp,
            )
            // This works like index 4 with a prefix of 1000: the digits are kept out of the
            // converter.
            6 -> Text(
                text = "1000 " + ZawgyiConverter.convert("\u1000\u103b\u1015\u103a", localized),
                color = Color.LightGray,
                fontSize = 12.sp,
            )
            7 -> Text(
                text = ZawgyiConverter.convert("1 min \u1014\u103e\u102f\u1014\u103a\u1038\u1011\u102c\u1038 (\u1000\u103b\u1015\u103a)", localized),
                fontSize = 11.sp,
            )
            // This works like index 4 with a prefix of 250.
            8 -> Text(
                text = "250 " + ZawgyiConverter.convert("\u1000\u103b\u1015\u103a", localized),
                color = Color.LightGray,
                fontSize = 12.sp,
            )
            // This bold 14sp text matches the heading style also used by index 24.
            9 -> Text(
                text = ZawgyiConverter.convert("\u1021\u1015\u102d\u102f\u1006\u1031\u102c\u1004\u103a\u1038\u1000\u103c\u1031\u1038 \u1021\u101e\u1005\u103a\u1011\u100a\u1037\u103a\u1019\u100a\u103a", localized),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
            // Only the first part is passed to `convert`; the parenthesised tail is appended
            // afterwards, so it stays unconverted whatever `localized` is.
            10 -> Text(
                text = ZawgyiConverter.convert("\u1021\u1019\u100a\u103a", localized) +
                    " (\u1025\u1015\u1019\u102c - \u100a\u1009\u1037\u103a\u1014\u1000\u103a\u1000\u103c\u1031\u1038)",
                fontSize = 11.sp,
            )
            // The two words are converted separately and then joined with plain " (" and ")", so
            // the brackets never go through the converter.
            11 -> Text(
                text = ZawgyiConverter.convert("\u1000\u103b\u101e\u1004\u1037\u103a\u1004\u103d\u1031", localized) + " (" +
                    ZawgyiConverter.convert("\u1000\u103b\u1015\u103a", localized) + ")",
                fontSize = 11.sp,
            )
            // Indexes 12 to 19 form four heading and body pairs; the heading is bold 15sp in a
            // status colour and the body is 13sp `secondaryText`. Heading colours run positive,
            // negative, warning, positive for 12, 14, 16 and 18.
            12 -> Text(
                text = ZawgyiConverter.convert("\u1001\u101b\u102e\u1038\u1005\u1009\u103a \u1005\u1010\u1004\u103a\u101b\u1014\u103a \u1021\u1010\u100a\u103a\u1015\u103c\u102f\u1015\u102b", localized),
                color = ThemeColors.palette().positive,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            // This body text goes with heading 12 and uses the secondary text colour.
            13 -> Text(
                text = ZawgyiConverter.convert("\u1001\u101b\u102e\u1038\u1005\u1009\u103a \u1005\u1010\u1004\u103a\u1019\u100a\u103a\u1019\u103e\u102c \u101e\u1031\u1001\u103b\u102c\u1015\u102b\u101e\u101c\u102c\u1038?", localized),
                color = ThemeColors.palette().secondaryText,
                fontSize = 13.sp,
            )
            // This heading uses the palette's `negative` colour; its body text is index 15.
            14 -> Text(
                text = ZawgyiConverter.convert("\u1001\u101b\u102e\u1038\u1005\u1009\u103a \u1015\u103c\u102e\u1038\u1006\u102f\u1036\u1038\u101b\u1014\u103a \u1021\u1010\u100a\u103a\u1015\u103c\u102f\u1015\u102b", localized),
                color = ThemeColors.palette().negative,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            // This body text goes with heading 14.
            15 -> Text(
                text = ZawgyiConverter.convert("\u1001\u101b\u102e\u1038\u1005\u1009\u103a\u1000\u102d\u102f \u1015\u103c\u102e\u1038\u1006\u102f\u1036\u1038\u1015\u103c\u102e\u1038 \u1018\u1031\u102c\u1000\u103a\u1001\u103b\u102c\u1011\u102f\u1010\u103a\u101a\u1030\u1019\u100a\u103a\u1019\u103e\u102c \u101e\u1031\u1001\u103b\u102c\u1015\u102b\u101e\u101c\u102c\u1038?", localized),
                color = ThemeColors.palette().secondaryText,
                fontSize = 13.sp,
            )
            // This is the one heading in the group that uses the `warning` colour.
            16 -> Text(
                text = ZawgyiConverter.convert("\u1001\u1031\u1010\u1039\u1010\u101b\u1015\u103a\u1014\u102c\u1038\u101b\u1014\u103a \u1021\u1010\u100a\u103a\u1015\u103c\u102f\u1015\u102b", localized),
                color = ThemeColors.palette().warning,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            // This body text goes with heading 16.
            17 -> Text(
                text = ZawgyiConverter.convert("\u1001\u101b\u102e\u1038\u1005\u1009\u103a\u1000\u102d\u102f \u1001\u1031\u1010\u1039\u1010\u101b\u1015\u103a\u1014\u102c\u1038\u1019\u100a\u103a\u1019\u103e\u102c \u101e\u1031\u1001\u103b\u102c\u1015\u102b\u101e\u101c\u102c\u1038?", localized),
                color = ThemeColors.palette().secondaryText,
                fontSize = 13.sp,
            )
            // This heading reuses the `positive` colour of index 12; its body text is index 19.
            18 -> Text(
                text = ZawgyiConverter.convert("\u1001\u101b\u102e\u1038\u1005\u1009\u103a \u1015\u103c\u1014\u103a\u101c\u100a\u103a\u1005\u1010\u1004\u103a\u101b\u1014\u103a \u1021\u1010\u100a\u103a\u1015\u103c\u102f\u1015\u102b", localized),
                color = ThemeColors.palette().positive,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            // This body text goes with heading 18.
            19 -> Text(
                text = ZawgyiConverter.convert("\u1001\u101b\u102e\u1038\u1005\u1009\u103a\u1000\u102d\u102f \u1015\u103c\u1014\u103a\u101c\u100a\u103a\u1019\u1031\u102c\u1004\u103a\u1038\u1014\u103e\u1004\u103a\u1019\u100a\u103a\u1019\u103e\u102c \u101e\u1031\u1001\u103b\u102c\u1015\u102b\u101e\u101c\u102c\u1038?", localized),
                color = ThemeColors.palette().secondaryText,
                fontSize = 13.sp,
            )
            // This plain 11sp label is styled like index 22.
            20 -> Text(
                text = ZawgyiConverter.convert("\u101a\u102c\u1009\u103a\u1019\u1031\u102c\u1004\u103a\u1038 \u1021\u1019\u100a\u103a", localized),
                fontSize = 11.sp,
            )
            // This uses the same fixed grey at 11sp as index 2.
            21 -> Text(
                text = ZawgyiConverter.convert("\u1025\u1015\u1019\u102c - \u1019\u1031\u102c\u1004\u103a\u1019\u1031\u102c\u1004\u103a", localized),
                color = Color.Gray,
                fontSize = 11.sp,
            )
            // This plain 11sp label is styled like index 20.
            22 -> Text(
                text = ZawgyiConverter.convert("\u1000\u102c\u1038\u1014\u1036\u1015\u102b\u1010\u103a", localized),
                fontSize = 11.sp,
            )
            // The Latin words inside the parentheses are part of the same string, so they also
            // pass through `convert`.
            23 -> Text(
                text = ZawgyiConverter.convert("\u1001\u103b\u102d\u1010\u103a\u1006\u1000\u103a\u1011\u102c\u1038\u101e\u1031\u102c \u1015\u101b\u1004\u103a\u1010\u102c \u1019\u1010\u103d\u1031\u1037\u1015\u102b (\u1016\u102f\u1014\u103a\u1038 Settings \u1010\u103d\u1004\u103a \u1021\u101b\u1004\u103a Pair \u101c\u102f\u1015\u103a\u1015\u102b)", localized),
                fontSize = 12.sp,
            )
            // This bold 14sp heading is followed in content by the multi-line text of index 25.
            24 -> Text(
                text = ZawgyiConverter.convert("\u1005\u100a\u103a\u1038\u1019\u103b\u1009\u103a\u1038\u1014\u103e\u1004\u1037\u103a \u101e\u1010\u103a\u1019\u103e\u1010\u103a\u1001\u103b\u1000\u103a\u1019\u103b\u102c\u1038", localized),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
            // The string holds several lines split by newline characters; `lineHeight` of 18sp on
            // 12sp text gives a 1.5 ratio, adding space between those lines.
            25 -> Text(
                text = ZawgyiConverter.convert("\u1041\u104b \u1024\u1021\u1000\u103a\u1015\u103a\u101e\u100a\u103a \u1010\u1000\u1039\u1000\u1005\u102e\u101a\u102c\u1009\u103a\u1019\u1031\u102c\u1004\u103a\u1038\u1019\u103b\u102c\u1038\u1021\u1010\u103d\u1000\u103a \u1010\u101b\u102c\u1038\u101d\u1004\u103a \u1019\u102e\u1010\u102c\u1021\u1000\u103a\u1015\u103a \u1016\u103c\u1005\u103a\u1015\u102b\u101e\u100a\u103a\u104b\n\u1042\u104b \u1019\u102e\u1010\u102c\u1014\u103e\u102f\u1014\u103a\u1038\u1011\u102c\u1038\u1019\u103b\u102c\u1038\u1000\u102d\u102f \u101e\u1010\u103a\u1019\u103e\u1010\u103a\u1011\u102c\u1038\u101e\u100a\u1037\u103a\u1021\u1010\u102d\u102f\u1004\u103a\u1038 \u1010\u102d\u1000\u103b\u1005\u103d\u102c \u1010\u103d\u1000\u103a\u1001\u103b\u1000\u103a\u1011\u102c\u1038\u1015\u102b\u101e\u100a\u103a\u104b\n\u1043\u104b \u1021\u1031\u102c\u1037\u1016\u103a\u101c\u102d\u102f\u1004\u103a\u1038\u1005\u1014\u1005\u103a\u1016\u103c\u1004\u1037\u103a \u1021\u1004\u103a\u1010\u102c\u1014\u1000\u103a\u1019\u101c\u102d\u102f\u1018\u1032 \u1021\u1015\u103c\u100a\u1037\u103a\u1021\u101d \u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u101e\u100a\u103a\u104b\n\u1044\u104b \u101c\u102d\u102f\u1004\u103a\u1005\u1004\u103a\u101e\u1000\u103a\u1010\u1019\u103a\u1038\u1000\u102f\u1014\u103a\u1006\u102f\u1036\u1038\u1015\u102b\u1000 \u1006\u102c\u1017\u102c\u1014\u103e\u1004\u1037\u103a \u1001\u103b\u102d\u1010\u103a\u1006\u1000\u103a\u104d \u101e\u1000\u103a\u1010\u1019\u103a\u1038\u1010\u102d\u102f\u1038\u101b\u1015\u102b\u1019\u100a\u103a\u104b", localized),
                fontSize = 12.sp,
                lineHeight = 18.sp,
            )
            // The row is centred vertically so the 20dp icon lines up with the 18sp text next to
            // it.
            26 -> Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon's `contentDescription` is null, so accessibility services skip it and
                // rely on the adjacent text.
                Icon(
                    imageVector = Icons.Default.Receipt,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = ThemeColors.palette().accent,
                )
                // This 8dp spacer keeps the icon and the title apart in the row.
                Spacer(modifier = Modifier.width(8.dp))
                // The title uses the same `accent` colour as the icon so that the two read as one
                // unit.
                Text(
                    text = ZawgyiConverter.convert("\u1005\u101c\u1005\u103a\u1018\u1031\u102c\u1004\u103a\u1001\u103b\u102c", localized),
                    color = ThemeColors.palette().accent,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // This index and the `else` branch share the bold 14sp `negative` style; an unknown
            // index produces text that looks like this one.
            27 -> Text(
                text = ZawgyiConverter.convert("\u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1011\u102c\u1038\u101e\u1031\u102c \u1001\u101b\u102e\u1038\u1005\u1009\u103a\u1019\u103b\u102c\u1038\u1000\u102d\u102f \u1016\u103b\u1000\u103a\u1019\u100a\u103a\u101c\u102c\u1038?", localized),
                color = ThemeColors.palette().negative,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
            else -> Text(
                text = ZawgyiConverter.convert("\u1024\u1001\u101b\u102e\u1038\u1005\u1009\u103a\u1019\u103e\u1010\u103a\u1010\u1019\u103a\u1038\u1000\u102d\u102f \u1016\u103b\u1000\u103a\u1015\u1005\u103a\u101b\u1014\u103a \u101e\u1031\u1001\u103b\u102c\u1015\u102b\u101e\u101c\u102c\u1038?", localized),
                color = ThemeColors.palette().negative,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
