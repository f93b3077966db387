/*
 * Builds the content of a QR dialog: a heading, a caption that embeds the current base fare,
 * per-km price and waiting fee, the QR image, and a close button. The fare values and the bitmap
 * are read from caller-owned state holders, so updating them recomposes the card. Closing is done
 * by setting showDialog to false, so the caller decides what that dismisses. The caller must set
 * qrBitmap to a non-null bitmap before this composes.
 */
package app.dialog

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.geo.ZawgyiConverter
import app.theme.appColors
import app.trip.ui.TaxiPrimaryButton

@Composable
fun QrCodeCard(
    baseFare: MutableLongState,
    pricePerKm: MutableLongState,
    waitingFee: MutableLongState,
    qrBitmap: MutableState<Bitmap?>,
    useZawgyi: Boolean,
    showDialog: MutableState<Boolean>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = "\u1021\u1015\u102d\u102f\u1006\u1031\u102c\u1004\u103a\u1038\u1000\u103c\u1031\u1038 QR Code",
            fontWeight = FontWeight.ExtraBold,
            fontSize = 14.sp,
            color = appColors().statusActive
        )

        // The three values are read during composition, so this is where the card subscribes to
        // fare changes. Each is grouped the same way as the charge tiles; for example, a base fare
        // of 2500 gives "2,500".
        val baseFareText = "%,d".format(baseFare.longValue)
        val pricePerKmText = "%,d".format(pricePerKm.longValue)
        val waitingFeeText = "%,d".format(waitingFee.longValue)
        // The three formatted values are interpolated into this fixed caption in the order base
        // fare, per-km price, waiting fee. The caption itself is not passed through
        // ZawgyiConverter.
        Text(
            text = "\u1010\u1001\u103c\u102c\u1038\u1000\u102c\u1038\u1019\u103e QR Scanner \u1016\u103c\u1004\u1037\u103a \u1016\u1010\u103a\u101a\u1030\u1015\u102b\u1000 \u1005\u1011\u103d\u1000\u103a\u1001: $baseFareText \u1000\u103b\u1015\u103a\u104a 1 km \u1014\u103e\u102f\u1014\u103a\u1038: $pricePerKmText \u1000\u103b\u1015\u103a\u104a \u1005\u1031\u102c\u1004\u1037\u103a\u1006\u102d\u102f\u1004\u103a\u1038\u1001 (1 \u1019\u102d\u1014\u1005\u103a): $waitingFeeText \u1000\u103b\u1015\u103a \u1014\u103e\u1004\u1037\u103a \u1021\u1015\u102d\u102f\u1006\u1031\u102c\u1004\u103a\u1038\u1000\u103c\u1031\u1038\u1019\u103b\u102c\u1038\u1000\u102d\u102f \u1015\u102f\u1036\u1005\u1036\u1010\u1030 \u1000\u1030\u1038\u101a\u1030\u1011\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1015\u1031\u1038\u1015\u102b\u1019\u100a\u103a\u104b",
            fontSize = 11.sp,
            color = Color.LightGray,
            textAlign = TextAlign.Center
        )

        // Because padding comes after clip and background, the white fill spans the full 240dp box
        // and shows as an 8dp frame around the QR image.
        Box(
            modifier = Modifier
                .size(240.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            // The !! throws a NullPointerException if qrBitmap is still null when the card
            // composes.
            androidx.compose.foundation.Image(
                bitmap = qrBitmap.value!!.asImageBitmap(),
                contentDescription = "QR Code",
                modifier = Modifier.fillMaxSize()
            )
        }

        // remember has no keys, so the same click lambda is kept across recompositions. It keeps
        // the showDialog holder captured on the first composition.
        TaxiPrimaryButton(
            text = ZawgyiConverter.convert("\u1015\u102d\u1010\u103a\u1019\u100a\u103a", useZawgyi),
            onClick = remember { { showDialog.value = false } },
            containerColor = appColors().statusActive,
            contentColor = appColors().onStatusActive,
            height = 44.dp,
            textFontSize = 14.sp
        )
    }
}
