/*
 * Draws the QR-scan card in Compose: a header row with an icon, a title and an icon button, then
 * an instruction line, a 260 dp square area and a full-width bottom button. The square area
 * depends on isLoading. While its value is true, it hosts QrScannerView fed with progressContent.
 * Otherwise it shows a prompt line with a button. Both full buttons send clicks through
 * LauncherClick objects wrapping the activity-result launchers: onRetry for the inner button and
 * onCopy for the bottom one. The header button calls qrCodeImage directly, and all three buttons
 * take their inner content from QrCardSlots.
 */
package app.dialog

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.geometry.ThemeColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner

/**
 * Card body for scanning a QR code: the scanner when the flag is set, otherwise a
 * camera-permission prompt, followed by a full-width action button.
 */
class QrCodeCardContent(
    val qrCodeImage: () -> Unit,
    val progressContent: (String) -> Unit,
    val isLoading: MutableState<Boolean>,
    val onRetry: ManagedActivityResultLauncher<*, *>,
    val onCopy: ManagedActivityResultLauncher<*, *>
) {
    /**
     * Stacks the rows in a centred column with 16 dp padding and 12 dp gaps. The title and
     * instruction strings are shown as given, without going through ZawgyiConverter.
     */
    @Composable
    fun Content(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
        ) {
            // SpaceBetween keeps the icon-and-title group at the left and the 28 dp header button
            // at the right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            ) {
                Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    Icon(
                        imageVector = Icons.Filled.QrCodeScanner,
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = ThemeColors.current().textPrimary
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = "QR Code \u1016\u1010\u103a\u101a\u1030\u1019\u100a\u103a",
                        color = ThemeColors.current().textPrimary,
                        fontSize = 16.sp,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
                    )
                }
                // qrCodeImage is passed as the click handler itself, so each tap calls it with no
                // arguments. The icon comes from QrCardSlots.headerButtonContent.
                IconButton(
                    onClick = qrCodeImage,
                    modifier = Modifier.size(28.dp),
                    content = QrCardSlots.headerButtonContent
                )
            }

            Text(
                text = "\u1021\u1001\u103c\u102c\u1038\u1016\u102f\u1014\u103a\u1038\u1019\u103e \u1011\u102f\u1010\u103a\u1015\u1031\u1038\u1011\u102c\u1038\u101e\u1031\u102c \u1021\u1015\u102d\u102f\u1006\u1031\u102c\u1004\u103a\u1038\u1000\u103c\u1031\u1038 QR Code \u1000\u102d\u102f \u1000\u1004\u103a\u1019\u101b\u102c\u1016\u103c\u1004\u1037\u103a \u1001\u103b\u102d\u1014\u103a\u1015\u102b:",
                color = Color.LightGray,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )

            // A fixed 260 dp square. clip comes first, so the black background and anything the
            // scanner draws stay inside the 12 dp rounded corners. The 2 dp border uses the
            // theme's primary text color.
            Box(
                modifier = Modifier
                    .size(260.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .border(2.dp, ThemeColors.current().textPrimary, RoundedCornerShape(12.dp))
                    .background(Color.Black),
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                // Reading isLoading.value during composition makes a later write to that state
                // recompose this box, swapping between the scanner and the prompt without
                // rebuilding the rest of the card.
                if (isLoading.value) {
                    // progressContent is handed to QrScannerView unchanged.
                    QrScannerView(progressContent)
                } else {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "\u1000\u1004\u103a\u1019\u101b\u102c \u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u1001\u103d\u1004\u1037\u103a \u1015\u1031\u1038\u101b\u1014\u103a \u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u101e\u100a\u103a",
                            color = Color.LightGray,
                            fontSize = 11.sp,
                            textAlign = TextAlign.Center
                        )
                        // A new LauncherClick wrapping onRetry, with 0 as its second argument, is
                        // created each time this branch composes. The button's label comes from
                        // QrCardSlots.permissionButtonContent.
                        Button(
                            onClick = LauncherClick(onRetry, 0),
                            colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.current().textPrimary),
                            shape = RoundedCornerShape(8.dp),
                            content = QrCardSlots.permissionButtonContent
                        )
                    }
                }
            }

            // The bottom button sits outside the square area, so it shows whichever branch is
            // active. Its click goes to a LauncherClick wrapping onCopy with 1 as its second
            // argument, and its container color is a fixed dark value rather than a theme color.
            Button(
                onClick = LauncherClick(onCopy, 1),
                modifier = Modifier.fillMaxWidth().height(40.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2C3847)),
                shape = RoundedCornerShape(8.dp),
                content = QrCardSlots.bottomButtonContent
            )
        }
    }
}
