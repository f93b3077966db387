/*
 * Renders a settings card that offers one fixed city map package for offline use and shows where
 * its download stands. The caller owns all state: isDownloading, isDownloaded, progress and
 * statusText are read-only inputs, and onClick hands the download action back to the caller. The
 * only write the card makes is to the MutableState flag from the header button. Each fixed label
 * goes through ZawgyiConverter.convert with isMyanmar, so that flag governs how every label is
 * rendered. The lower area shows either a progress view or an action button, chosen by
 * isDownloading.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Map
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.InfoButtonAction
import app.geo.ZawgyiConverter
import app.trip.ui.ThemeColors
import app.ui.components.ActionButton

/**
 * Declared as an extension on ColumnScope, so it can only be called from inside a Column's content
 * lambda. Nothing here observes download progress itself, so the caller must recompose it with
 * fresh values for the bar and labels to move.
 */
@Composable
fun ColumnScope.CityDownloadCard(
    isMyanmar: Boolean,
    infoDialogState: MutableState<Boolean>,
    isDownloading: Boolean,
    statusText: String,
    progress: Float,
    isDownloaded: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Header: title with icon and a toggle button
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.Map,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = ThemeColors.colors().primary
                )
                Spacer(modifier = Modifier.width(6.dp))
                // Fixed title string, passed with isMyanmar so its rendering follows the same flag
                // as every other converted label in the card.
                Text(
                    text = ZawgyiConverter.convert(
                        "\u1021\u1031\u102c\u1037\u1016\u103a\u101c\u102d\u102f\u1004\u103a\u1038 \u1019\u103c\u1031\u1015\u102f\u1036\u1019\u103b\u102c\u1038 \u1005\u102e\u1019\u1036\u1001\u1014\u1037\u103a\u1001\u103d\u1032\u1019\u103e\u102f",
                        isMyanmar
                    ),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Fills the info dialog held in infoDialogState with the offline-map topic.
            IconButton(
                onClick = InfoButtonAction(isMyanmar, infoDialogState, 6),
                modifier = Modifier.size(24.dp)
            ) {
                SettingsIcons.offlineMapInfoIcon.invoke(currentComposer, 0)
            }
        }

        // City entry with its download state
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(ThemeColors.colors().surface)
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        text = ZawgyiConverter.convert(
                            "\u101b\u1014\u103a\u1000\u102f\u1014\u103a\u1019\u103c\u102d\u102f\u1037\u1010\u103d\u1004\u103a\u1038 \u1021\u1015\u103c\u100a\u1037\u103a\u1021\u1005\u102f\u1036",
                            isMyanmar
                        ),
                        fontSize = 13.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                    // The size here is a plain literal and must be kept in step with the size in
                    // the not-yet-downloaded button label below.
                    Text(
                        text = "Yangon City (18.4 MB)",
                        fontSize = 11.sp,
                        color = Color.Gray
                    )
                }

                // The check mark depends only on isDownloaded, not on isDownloading. It can
                // therefore appear together with the progress bar while an already-downloaded
                // package is fetched again.
                if (isDownloaded) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Filled.CheckCircle,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = ThemeColors.colors().success
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = ZawgyiConverter.convert(
                                "\u1012\u1031\u102b\u1004\u103a\u1038\u101c\u102f\u1012\u103a\u101b\u1015\u103c\u102e\u1038",
                                isMyanmar
                            ),
                            fontSize = 11.sp,
                            color = ThemeColors.colors().success,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }

            // While downloading, the action button is not composed at all, so this card cannot
            // call onClick again until the caller sets isDownloading back to false.
            if (isDownloading) {
                Spacer(modifier = Modifier.height(4.dp))
                // A non-blank statusText takes precedence. Otherwise a fixed prefix is followed by
                // a percentage that treats progress as a 0..1 fraction and truncates it. For
                // example, 0.426 becomes 42.6, then 42, and the text ends in "42%".
                Text(
                    text = if (statusText.isNotBlank()) statusText else "${ZawgyiConverter.convert("\u1012\u1031\u102b\u1004\u103a\u1038\u101c\u102f\u1012\u103a\u1006\u103d\u1032\u1014\u1031\u101e\u100a\u103a", isMyanmar)}... ${(progress * 100).toInt()}%",
                    fontSize = 11.sp,
                    color = ThemeColors.colors().primary,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The lambda form reads progress when the indicator draws. It uses the same 0..1
                // fraction as the percentage text above.
                LinearProgressIndicator(
                    progress = { progress },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(6.dp)
                        .clip(RoundedCornerShape(3.dp)),
                    color = ThemeColors.colors().primary,
                    trackColor = ThemeColors.colors().divider
                )
            } else {
                // isDownloaded chooses between two fixed labels. Only the not-yet-downloaded label
                // includes the size, which matches the literal shown under the city name.
                val buttonLabel = ZawgyiConverter.convert(
                    if (isDownloaded) "\u1015\u103c\u1014\u103a\u101c\u100a\u103a \u1021\u101e\u1005\u103a\u1012\u1031\u102b\u1004\u103a\u1038\u101c\u102f\u1012\u103a\u1006\u103d\u1032\u1019\u100a\u103a"
                    else "\u101b\u1014\u103a\u1000\u102f\u1014\u103a\u1019\u103c\u1031\u1015\u102f\u1036 \u1012\u1031\u102b\u1004\u103a\u1038\u101c\u102f\u1012\u103a\u1006\u103d\u1032\u1019\u100a\u103a (18.4 MB)",
                    isMyanmar
                )
                // The same onClick serves both the first download and a repeat, so the caller
                // tells them apart from its own isDownloaded state. The button colors are fixed
                // values rather than taken from ThemeColors like the rest of the card.
                ActionButton(
                    text = buttonLabel,
                    onClick = onClick,
                    icon = Icons.Filled.Download,
                    containerColor = Color(0xFF3A4252),
                    contentColor = Color.White,
                    height = 38,
                    fontSize = 12.sp
                )
            }
        }
    }
}
