/*
 * Builds two overloads of a Compose card body, one for a thermal print preview and one for a
 * voucher share preview. Each is laid out as a header row, a weighted scrollable preview, and the
 * action buttons. Both take the dialog's visibility and busy flags as MutableState objects owned
 * by the caller. The buttons read those flags to decide whether they are enabled, and write
 * showDialog to close the dialog. The print overload hands its state objects to
 * PrinterSelectionAction when Print is tapped; the share overload calls the caller's onZello or
 * onShare and then clears showDialog. Every Text in both overloads passes its string through
 * ZawgyiConverter.convert with the zawgyi flag.
 */
package app.trips.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.geo.ZawgyiConverter
import app.settings.PrinterSelectionAction
import kotlinx.coroutines.CoroutineScope

// Card content for the thermal printer preview dialog
@Suppress("UNCHECKED_CAST")
@Composable
fun ColumnScope.PrinterOptionsCard(
    context: Context,
    isPrinting: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
    bitmap: MutableState<Bitmap?>,
    printerMac: String,
    scope: CoroutineScope,
    zawgyi: Boolean,
) {
    // The preview Box below takes weight(1f), so it absorbs all spare height. That keeps the
    // header at the top and the buttons and status strip at the bottom, leaving SpaceBetween no
    // free space to share out.
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // SpaceBetween pushes the icon-and-titles group to the start and the close button to the
        // end, whatever the title widths.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A 36dp circle with the primary colour at 15% alpha sits behind a 20dp icon
                // tinted full primary, which leaves (36 - 20) / 2 = 8dp of ring on each side.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(AppTheme.colors().primary.copy(alpha = 0.15f)),
                    contentAlignment = Alignment.Center,
                ) {
                    // A null contentDescription gives the icon no spoken label, so accessibility
                    // services treat it as decoration.
                    Icon(
                        Icons.Filled.Print,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = AppTheme.colors().primary,
                    )
                }
                // Gap between the icon badge and the two title lines.
                Spacer(modifier = Modifier.width(10.dp))
                Column {
                    // The title is 16sp bold and the subtitle below is 11sp in the secondary
                    // colour. Both strings are converted again on each recomposition, so a change
                    // to zawgyi is picked up at once.
                    Text(
                        ZawgyiConverter.convert(
                            "\u1015\u101b\u1004\u1037\u103a \u1021\u1005\u1019\u103a\u1038\u1000\u103c\u100a\u1037\u103a\u1001\u103c\u1004\u103a\u1038",
                            zawgyi,
                        ),
                        color = AppTheme.colors().textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )

                    // The whole string, ASCII prefix and bracketed suffix included, goes through
                    // convert as one value.
                    Text(
                        ZawgyiConverter.convert(
                            "58mm \u1021\u1015\u1030\u1015\u1031\u1038\u1005\u1000\u1039\u1000\u1030 (Thermal Receipt)",
                            zawgyi,
                        ),
                        color = AppTheme.colors().textSecondary,
                        fontSize = 11.sp,
                    )
                }
            }
            // Closing does nothing while isPrinting is true, so the header X cannot clear showDialog
            // mid-print. The lambda is remembered with no keys, so it keeps the state objects from
            // the first composition; callers must pass the same instances on every recomposition.
            IconButton(
                onClick = remember { { if (!isPrinting.value) showDialog.value = false } },
                modifier = Modifier.size(32.dp),
            ) {
                // With no contentDescription, this close button carries no spoken label of its
                // own.
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }

        // The dividers around the preview use 10dp vertical padding here, against 8dp in the share
        // card.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 10.dp),
            color = AppTheme.colors().border,
        )

        // Scrollable receipt preview on a dark backdrop
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0xFF141416))
                .border(1.dp, AppTheme.colors().border, RoundedCornerShape(12.dp))
                .padding(12.dp),
            contentAlignment = Alignment.TopCenter,
        ) {
            // The scroll modifier sits on the inner Column, not the Box. The preview therefore
            // scrolls inside the fixed weighted area while the header and buttons stay put, and
            // rememberScrollState keeps the offset across recompositions.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The white card has a fixed 240dp width, with 6dp top corners and 2dp bottom
                // corners. shadow and shape use the same RoundedCornerShape values, so the shadow
                // follows the card's outline.
                Card(
                    modifier = Modifier
                        .width(240.dp)
                        .shadow(8.dp, RoundedCornerShape(6.dp, 6.dp, 2.dp, 2.dp)),
                    shape = RoundedCornerShape(6.dp, 6.dp, 2.dp, 2.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                ) {
                    // ReceiptPreview is handed the state object itself rather than bitmap.value,
                    // so this card never reads the bitmap directly.
                    ReceiptPreview(bitmap)
                }
            }
        }

        // The second divider separates the preview from the buttons, with the same 10dp padding as
        // the first.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 10.dp),
            color = AppTheme.colors().border,
        )

        // Both buttons take weight(1f), so they split the row width minus the 10dp gap equally.
        // The Cancel onClick is remembered with no keys, so like the header X it keeps the
        // showDialog instance from the first composition.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Cancel and Print are both disabled while isPrinting is true, so showDialog can only be
            // cleared from this row when isPrinting is false.
            Button(
                onClick = remember { { showDialog.value = false } },
                modifier = Modifier.weight(1f).height(46.dp),
                enabled = !isPrinting.value,
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppTheme.colors().surfaceVariant,
                    contentColor = AppTheme.colors().textPrimary,
                ),
            ) {
                // Even plain ASCII labels go through convert with the same zawgyi flag as the
                // escaped strings.
                Text(ZawgyiConverter.convert("Cancel", zawgyi))
            }

            // This lambda is rebuilt on each recomposition, so printReceipt always gets the
            // current context, scope, zawgyi and printerMac values.
            Button(
                onClick = {
                    PrinterSelectionAction(context, isPrinting as MutableState<Any>, bitmap as MutableState<Any>, showDialog as MutableState<Any>, printerMac, scope, zawgyi)()
                },
                modifier = Modifier.weight(1f).height(46.dp),
                enabled = !isPrinting.value,
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppTheme.colors().primary,
                    contentColor = AppTheme.colors().onPrimary,
                ),
            ) {
                // The label follows isPrinting, the same flag that disables both buttons, so the text
                // and the enabled state switch together.
                Text(ZawgyiConverter.convert(if (isPrinting.value) "Printing..." else "Print", zawgyi))
            }
        }

        // This 10dp gap separates the button row from the printer status strip below.
        Spacer(modifier = Modifier.height(10.dp))

        // Green-ish when a printer is set, orange when none is
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10.dp),
            color = (if (printerMac.isNotBlank()) AppTheme.colors().success else Color(0xFFFF9800))
                .copy(alpha = 0.12f),
            border = BorderStroke(
                1.dp,
                (if (printerMac.isNotBlank()) AppTheme.colors().success else Color(0xFFFF9800))
                    .copy(alpha = 0.35f),
            ),
        ) {
            // The backdrop colour above uses isNotBlank, so a printerMac value holding
            // only spaces is shown in the orange style.
            PrinterStatusText(printerMac, zawgyi)
        }
    }
}

// Card content for the voucher share preview dialog
@Composable
fun ColumnScope.PrinterOptionsCard(
    zawgyi: Boolean,
    isSharing: MutableState<Boolean>,
    isSendingToZello: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
    bitmap: MutableState<Bitmap?>,
    onZello: () -> Unit,
    onShare: () -> Unit,
) {
    // Same layout as the print card: header, weighted scrollable preview, then actions. Here
    // bitmap holds the preview bitmap state, not a string.
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // The header mirrors the print card, with the icon group at the start and the close button
        // at the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The same 36dp badge with a 20dp icon leaves an 8dp ring, here around the Share
                // icon.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(AppTheme.colors().primary.copy(alpha = 0.15f)),
                    contentAlignment = Alignment.Center,
                ) {
                    // The decorative icon has a null contentDescription and is tinted with the
                    // full primary colour.
                    Icon(
                        Icons.Filled.Share,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = AppTheme.colors().primary,
                    )
                }
                // Gap between the badge and the title lines, the same 10dp as in the print card.
                Spacer(modifier = Modifier.width(10.dp))
                Column {
                    // The title is 15sp here, one step smaller than the print card's 16sp; the
                    // subtitle stays at 11sp.
                    Text(
                        ZawgyiConverter.convert(
                            "\u1005\u101c\u1005\u103a\u1018\u1031\u102c\u1004\u103a\u1001\u103b\u102c \u1019\u103b\u103e\u101d\u1031\u1001\u103c\u1004\u103a\u1038 \u1021\u1005\u1019\u103a\u1038\u1000\u103c\u100a\u1037\u103a\u1001\u103c\u1004\u103a\u1038",
                            zawgyi,
                        ),
                        color = AppTheme.colors().textPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                    )

                    // The subtitle is converted on each recomposition in the same way as the
                    // title.
                    Text(
                        ZawgyiConverter.convert(
                            "\u1015\u1031\u1038\u1015\u102d\u102f\u1037\u1019\u100a\u1037\u103a \u1005\u101c\u1005\u103a\u1015\u102f\u1036\u1005\u1036\u1000\u102d\u102f \u1000\u103c\u100a\u1037\u103a\u101b\u103e\u102f\u1005\u1005\u103a\u1006\u1031\u1038\u1015\u102b",
                            zawgyi,
                        ),
                        color = AppTheme.colors().textSecondary,
                        fontSize = 11.sp,
                    )
                }
            }
            // This X clears showDialog only when isSharing and isSendingToZello are both false. The Close
            // button at the bottom has no such check.
            IconButton(
                onClick = remember { { if (!isSharing.value && !isSendingToZello.value) showDialog.value = false } },
                modifier = Modifier.size(32.dp),
            ) {
                // The close icon has no contentDescription, as in the print card.
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }

        // The dividers in this card use 8dp vertical padding rather than the print card's 10dp.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 8.dp),
            color = AppTheme.colors().border,
        )

        // Scrollable voucher preview on a dark backdrop
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0xFF141416))
                .border(1.dp, AppTheme.colors().border, RoundedCornerShape(12.dp))
                .padding(10.dp),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Scrolling lives on this inner Column, so a tall voucher scrolls inside the weighted
            // Box while the buttons stay fixed.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // fillMaxWidth(0.92f) takes 92% of the width the Box allows after its 10dp
                // padding. For example, a 320dp Box leaves 300dp, giving a 276dp card. The
                // transparent container shows only what the preview draws, and the shadow uses the
                // same 10dp corners.
                Card(
                    modifier = Modifier
                        .fillMaxWidth(0.92f)
                        .shadow(6.dp, RoundedCornerShape(10.dp)),
                    shape = RoundedCornerShape(10.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                ) {
                    // VoucherPreview receives the bitmap state object, not its current value.
                    VoucherPreview(bitmap)
                }
            }
        }

        // This divider separates the preview from the action buttons, with 8dp padding.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 8.dp),
            color = AppTheme.colors().border,
        )

        // The action area is a Column holding a two-button Row and then a full-width Close button,
        // with 8dp between them.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Both buttons take weight(1f) and split the row width around the 8dp gap.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Back is disabled only while isSendingToZello is true; Save is gated on isSharing instead.
                // The two flags block different buttons.
                Button(
                    onClick = remember(onZello) {
                        {
                            // The caller's onZello runs before showDialog is cleared, so the
                            // callback still sees showDialog as true.
                            onZello()
                            // remember is keyed on onZello, so a new callback instance from the
                            // caller rebuilds this lambda and recaptures showDialog. If onZello
                            // stays the same object, the lambda and its first showDialog are kept.
                            showDialog.value = false
                        }
                    },
                    modifier = Modifier.weight(1f).height(46.dp),
                    enabled = !isSendingToZello.value,
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFFFF6D00),
                        contentColor = Color.White,
                    ),
                ) {
                    // The label is converted with the zawgyi flag like every other Text here.
                    Text(ZawgyiConverter.convert("Back", zawgyi))
                }

                // The lambda is keyed on onShare, so passing a new callback replaces it, as with
                // Back and onZello.
                Button(
                    onClick = remember(onShare) {
                        {
                            // onShare runs first, then showDialog is cleared, the same order as
                            // Back.
                            onShare()
                            // If onShare throws, this assignment is never reached and the dialog
                            // stays open; the same holds for onZello in the Back button.
                            showDialog.value = false
                        }
                    },
                    modifier = Modifier.weight(1f).height(46.dp),
                    enabled = !isSharing.value,
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.colors().primary,
                        contentColor = AppTheme.colors().onPrimary,
                    ),
                ) {
                    // This label is converted with the zawgyi flag, like Back and Close.
                    Text(ZawgyiConverter.convert("Save", zawgyi))
                }
            }

            // Always enabled, and clears showDialog whatever isSharing and isSendingToZello hold. It is the
            // one way out of this card while both flags are true.
            OutlinedButton(
                onClick = remember { { showDialog.value = false } },
                modifier = Modifier.fillMaxWidth().height(40.dp),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = AppTheme.colors().textSecondary),
                border = BorderStroke(1.dp, AppTheme.colors().border),
            ) {
                // At 40dp this outlined button is shorter than the 46dp buttons above. Its onClick
                // is remembered with no keys, so it keeps the first showDialog instance.
                Text(ZawgyiConverter.convert("Close", zawgyi))
            }
        }
    }
}
