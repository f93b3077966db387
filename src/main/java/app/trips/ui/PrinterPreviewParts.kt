package app.trips.ui

import android.graphics.Bitmap
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.geo.ZawgyiConverter
import app.theme.AppTheme

// The pieces the preview dialogs name; the two previews are PreviewCard's receipt and voucher variants.

@Composable
fun ColumnScope.ReceiptPreview(bitmap: MutableState<Bitmap?>) = PreviewCard(0, bitmap)

@Composable
fun ColumnScope.VoucherPreview(bitmap: MutableState<Bitmap?>) = PreviewCard(1, bitmap)

/** The print dialog's status strip: the printer the slip goes to, or where to choose one. */
@Composable
fun PrinterStatusText(printerMac: String, zawgyi: Boolean) {
    val set = printerMac.isNotBlank()
    Text(
        if (set) {
            ZawgyiConverter.convert("\u1015\u101b\u1004\u103a\u1010\u102c", zawgyi) + ": " + printerMac
        } else {
            ZawgyiConverter.convert("\u1006\u1000\u103a\u1010\u1004\u103a (Settings) \u1010\u103d\u1004\u103a Bluetooth Printer \u1021\u101b\u1004\u103a\u1001\u103b\u102d\u1010\u103a\u1006\u1000\u103a\u1015\u1031\u1038\u1015\u102b", zawgyi)
        },
        modifier = Modifier.padding(10.dp),
        color = if (set) AppTheme.colors().success else Color(0xFFFF9800),
        fontSize = 12.sp,
    )
}
