/*
 * Holds the app's filled button, a floor helper for rates, and a thin composable that opens the
 * meter's fare sheet. FareSheet passes every value and change callback straight to
 * ChargeSheetContent and renames the waiting-fee pair to its per-minute parameters. No state is
 * kept here: values go down and edits come back through the callbacks, so the caller owns the
 * fares and the chosen charge ids. maxLong raises a value to the floor, so maxLong(300, 500) gives
 * 500 and maxLong(800, 500) gives 800.
 */
@file:JvmName("ButtonsKt")
@file:JvmMultifileClass

package app.trip.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.meter.ChargeSheetContent
import app.theme.ThemeColors

/** The app's filled button (the fare sheet's footer, the fleet QR card and dialog). */
@Composable
@JvmName("TaxiPrimaryButton")
fun TaxiPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = ThemeColors.current().accent,
    contentColor: Color = ThemeColors.current().onAccent,
    enabled: Boolean = true,
    height: Dp = 44.dp,
    textFontSize: TextUnit = 14.sp,
) {
    // The height is added after the caller's modifier. The colours default to the theme's accent
    // and onAccent, read each time the button composes.
    Button(
        onClick = onClick,
        modifier = modifier.height(height),
        enabled = enabled,
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor),
    ) {
        Text(text, fontSize = textFontSize, fontWeight = FontWeight.Bold)
    }
}

/** value.coerceAtLeast(minimum): the floor of a rate the driver types or a fleet QR carries. */
fun maxLong(value: Long, minimum: Long): Long = value.coerceAtLeast(minimum)

/** The meter's fare sheet, opened full height (ChargeSheetContent's default sheet state). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FareSheet(
    baseFare: Long, onBaseFareChange: (Any?) -> Any?, pricePerKm: Long, onPricePerKmChange: (Any?) -> Any?, waitingFee: Long,
    onWaitingFeeChange: (Any?) -> Any?, selectedChargeIds: Set<String>, onToggleCharge: (Any?) -> Any?, onDismiss: () -> Unit,
) = ChargeSheetContent(
    baseFare = baseFare, onBaseFareChange = onBaseFareChange, pricePerKm = pricePerKm, onPricePerKmChange = onPricePerKmChange,
    waitingFeePerMinute = waitingFee, onWaitingFeePerMinuteChange = onWaitingFeeChange, selectedChargeIds = selectedChargeIds,
    onToggleCharge = onToggleCharge, onDismiss = onDismiss,
)
