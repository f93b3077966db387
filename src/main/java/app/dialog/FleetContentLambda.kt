/*
 * Renders the text bodies of fleet-related dialogs and rows: a confirmation of an imported fare
 * configuration, a printer connection status line for the wizard review step, and one trip entry
 * for the history list. Each composable takes a localized flag and passes chosen strings with it
 * to ZawgyiConverter.convert, while other strings are shown as written. They keep no state of
 * their own. Colors come from ThemeColors.current() or from fixed literals.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.geo.ZawgyiConverter
import app.theme.ThemeColors
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.domain.meter.FleetConfigPayload

/**
 * Amounts go through "%,d" with the default locale, so a baseFare of 1500 shows as 1,500 where
 * that locale groups digits with commas. The format needs an integral value and throws at runtime
 * otherwise.
 */
@Composable
internal fun FleetConfigImportContent(payload: FleetConfigPayload, localized: Boolean) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        Text(
            "အောက်ပါ အချက်အလက်များ ကူးယူရရှိပါသည်-",
            fontSize = 12.sp,
            color = Color.White
        )

        // The extra-charges bullet shows only payload.charges.size, not the charges themselves.
        // That bullet and the closing question skip the converter, unlike the three fare lines.
        Text(
            text = "• ${ZawgyiConverter.convert("စထွက်ခ (Base Fare):", localized)} ${
                String.format(
                    "%,d",
                    payload.baseFare
                )
            } ${ZawgyiConverter.convert("ကျပ်", localized)}\n" +
                    "• ${ZawgyiConverter.convert("1 km နှုန်းထား (Price/KM):", localized)} ${
                        String.format(
                            "%,d",
                            payload.pricePerKm
                        )
                    } ${ZawgyiConverter.convert("ကျပ်", localized)}\n" +
                    "• ${ZawgyiConverter.convert("စောင့်ဆိုင်းခ (Waiting Fee):", localized)} ${
                        String.format(
                            "%,d",
                            payload.waitingFeePerMinute
                        )
                    } ${ZawgyiConverter.convert("ကျပ် / မိနစ်", localized)}\n" +
                    "• အပိုဆောင်းကြေး: ${payload.charges.size} ခု\n\n" +
                    "လက်ရှိ အချက်အလက်များနေရာတွင် အစားထိုး သိမ်းဆည်းလိုပါသလား?",
            fontSize = 12.sp,
            color = Color.LightGray
        )
    }
}

/**
 * The dot and the label each test webServerUrl.isNotBlank() on their own. An empty or
 * whitespace-only URL therefore gets the fixed color and the second message, and both tests must
 * change together to keep dot and text matching.
 */
@Composable
internal fun FleetWizardReviewContent(webServerUrl: String, localized: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clip(CircleShape) comes before background, so the RectangleShape fill is drawn inside
        // the circular clip and the 8 dp dot shows round.
        Box(
            modifier = Modifier
                .size(8.dp)
                .clip(CircleShape)
                .background(
                    if (webServerUrl.isNotBlank()) ThemeColors.current().accent else Color(0xFFFF9800),
                    RectangleShape
                )
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            ZawgyiConverter.convert(
                if (webServerUrl.isNotBlank()) "ပရင်တာ ချိတ်ဆက်ထားသည်" else "ပရင်တာ မချိတ်ရသေးပါ (ဆက်တင်တွင် ချိတ်ဆက်ပါ)",
                localized
            ),
            color = if (webServerUrl.isNotBlank()) ThemeColors.current().accent else Color(0xFFFF9800),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Uses the same "%,d" grouping as the import dialog, so totalFare must be integral.
 */
@Composable
internal fun FleetHistoryRowContent(trip: LocalTrip, localized: Boolean) {
    // Only the currency unit goes through the converter; the labels are used as written
    val tripInfoLabel = "ခရီးစဉ်အမှတ်: ${trip.tripId}\n" +
            "ကျသင့်ငွေ: ${String.format("%,d", trip.totalFare)} ${ZawgyiConverter.convert("ကျပ်", localized)}"
    Text(
        text = tripInfoLabel,
        color = ThemeColors.current().primaryText
    )
}
