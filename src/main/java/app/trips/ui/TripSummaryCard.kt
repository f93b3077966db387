/*
 * Builds a Compose card that summarizes one trip: a header with the trip id and a two-way status
 * label, a driver and car row, an embedded Android map, start and end places and times, distance
 * and duration, and a fare breakdown ending in the total. Every value comes from the parameters,
 * and trip may be null; trip fields then fall back to "-" or zero. The map view is shared through
 * mapViewHolder, which is handed to createMapView when the view is built, to updateTripRoute with
 * trackPoints and isMapSetupDone on updates, and to releaseMapView when the card is disposed.
 * Extra charges are shown from tripCharges when that list has items, and otherwise from
 * trip.additionalChargesTotal, matched against the presets that ExtraChargeManager returns.
 */
package app.trips.ui

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.data.local.entity.LocalTripCharge
import com.quanetro.app.domain.meter.ExtraChargeItem
import com.quanetro.app.domain.meter.ExtraChargeManager
import java.util.Locale

@Composable
fun TripSummaryCard(
    trip: LocalTrip?,
    isMyanmar: Boolean,
    driverName: String,
    carNumber: String,
    mapViewHolder: MutableState<View?>,
    trackPoints: List<com.quanetro.app.domain.location.GeoPoint>,
    isMapSetupDone: MutableState<Boolean>,
    startPlace: String,
    endPlace: String,
    startTime: String?,
    endTime: String?,
    tripCharges: List<LocalTripCharge>,
    context: Context
) {
    // Binds isMyanmar once so each label below passes only its text. The local function takes one
    // parameter, so the two-argument call inside it resolves to a separate overload and does not
    // recurse into itself.
    fun localize(text: String): String = localize(text, isMyanmar)

    Card {
        Column(modifier = Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // The trip id falls back to "-" when trip is null.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(translate("\u1005\u101c\u1005\u103a\u1021\u1019\u103e\u1010\u103a:", isMyanmar) + " ", color = ThemeColors.current().label, fontSize = 12.sp)
                    Text(trip?.tripId ?: "-", color = AccentColor, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                }
                // Picks one of two labels by whether trip.endTime is set. A null trip counts as
                // having no end time and gets the second label.
                Text(
                    localize(if (trip?.endTime != null) "\u1015\u103c\u102e\u1038\u1005\u102e\u1038\u1015\u102b\u1015\u103c\u102e" else "\u1001\u101b\u102e\u1038\u1005\u1009\u103a"),
                    modifier = Modifier.clip(RoundedCornerShape(6.dp)).background(StatusColor.copy(alpha = 0.15f)).padding(horizontal = 8.dp, vertical = 3.dp),
                    color = StatusColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Divider(color = DividerColor)

            Row(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(CardBackground).padding(10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has a null contentDescription, so accessibility services give it no
                // description of its own.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Default.Person, contentDescription = null, modifier = Modifier.size(24.dp), tint = AccentColor)
                    Spacer(Modifier.width(10.dp))
                    Column {
                        Row {
                            Text(localize("\u101a\u102c\u1009\u103a\u1019\u1031\u102c\u1004\u103a\u1038:") + " ", color = TextSecondary, fontSize = 12.sp)
                            Text(driverName, color = TextPrimary, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                        }
                        Row {
                            Text(localize("\u1000\u102c\u1038\u1014\u1036\u1015\u102b\u1010\u103a:") + " ", color = TextSecondary, fontSize = 12.sp)
                            Text(carNumber, color = AccentColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }

            Text(
                localize("\u1001\u101b\u102e\u1038\u1005\u1009\u103a \u101c\u1019\u103a\u1038\u1000\u103c\u1031\u102c\u1004\u103a\u1038\u1019\u103c\u1031\u1015\u102f\u1036"),
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
            // The map area has a fixed 230.dp height, and the dark background fills the box while
            // the map view is not yet drawn.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(230.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .border(1.dp, DividerColor, RoundedCornerShape(12.dp))
                    .background(Color(0xFF1E2430)),
                contentAlignment = Alignment.Center
            ) {
                // Keyed on Unit, so this registers once when the map box enters composition.
                // onDispose releases the map view held in mapViewHolder when the card leaves.
                DisposableEffect(Unit) {
                    onDispose { releaseMapView(mapViewHolder) }
                }
                // factory runs when the view is first created and hands mapViewHolder to
                // createMapView. update receives the current trip, trackPoints and isMapSetupDone
                // whenever it runs, so route drawing is left to updateTripRoute.
                AndroidView(
                    factory = { ctx -> createMapView(ctx, mapViewHolder) },
                    modifier = Modifier.fillMaxSize(),
                    update = { view -> updateTripRoute(view, trip, trackPoints, mapViewHolder, isMapSetupDone) }
                )
                // Transparent overlay that consumes clicks on the map
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                )
            }

            Column(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(CardBackground).padding(10.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                LocationRow(Icons.Default.LocationOn, localize("\u1001\u101b\u102e\u1038\u1005\u1009\u103a\u1021\u1005\u1014\u1031\u101b\u102c"), startPlace, Color(0xFF4CAF50))
                LocationRow(Icons.Default.Place, localize("\u1001\u101b\u102e\u1038\u1005\u1009\u103a\u1021\u1006\u102f\u1036\u1038\u1014\u1031\u101b\u102c"), endPlace, Color(0xFFF44336))
                Divider(modifier = Modifier.padding(vertical = 2.dp), color = DividerColor)
                // startTime and endTime must be non-null when this card renders, because !! throws a
                // NullPointerException otherwise.
                SummaryRow(localize("\u1005\u1010\u1004\u103a\u1001\u103b\u102d\u1014\u103a"), startTime!!)
                SummaryRow(localize("\u1015\u103c\u102e\u1038\u1006\u102f\u1036\u1038\u1001\u103b\u102d\u1014\u103a"), endTime!!)
                // Distance is stored in metres and shown in kilometres with two decimals under
                // Locale.US. For example, 5230.0 m becomes 5.23 km and is shown as "5.23 KM". A
                // null trip or null distance shows "0.00 KM".
                val distKm = (trip?.totalDistanceMeters ?: 0.0) / 1000.0
                val dist = String.format(Locale.US, "%.2f", distKm)
                SummaryRow(localize("\u1001\u101b\u102e\u1038\u1021\u1000\u103d\u102c\u1021\u101d\u1031\u1038"), "$dist KM", true)
                // Duration is split with Long division and remainder. For example, 125 s gives 2
                // minutes and 5 seconds. A null trip or null duration shows 0 and 0.
                val durationSec = trip?.durationSeconds ?: 0L
                val minutes = durationSec / 60
                val seconds = durationSec % 60
                SummaryRow(
                    localize("\u1000\u103c\u102c\u1001\u103b\u102d\u1014\u103a"),
                    "$minutes ${localize("\u1019\u102d\u1014\u1005\u103a")} $seconds ${localize("\u1005\u1000\u1039\u1000\u1014\u1037\u103a")}",
                    true
                )
            }

            Column(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(CardBackground).padding(10.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // "%,d" with Locale.US groups thousands with commas whatever the device locale, so
                // a baseFare of 1500 is shown as "1,500". Null values show "0".
                SummaryRow(
                    localize("\u1005\u1011\u103d\u1000\u103a\u1001 (Base Fare)"),
                    String.format(Locale.US, "%,d", trip?.baseFare ?: 0L) + " " + localize("\u1000\u103b\u1015\u103a")
                )
                SummaryRow(
                    localize("\u1000\u102e\u101c\u102d\u102f\u1019\u102e\u1010\u102c\u1014\u103e\u102f\u1014\u103a\u1038\u1011\u102c\u1038"),
                    String.format(Locale.US, "%,d", trip?.distanceFare ?: 0L) + " " + localize("\u1000\u103b\u1015\u103a")
                )

                // The waiting row appears when either the waiting fare or the waiting time is
                // positive, so it can show a zero fare with nonzero minutes. The minute count
                // truncates: 150 s shows as 2.
                if ((trip?.waitingFare ?: 0L) > 0L || (trip?.waitingTimeSeconds ?: 0L) > 0L) {
                    val waitMin = (trip?.waitingTimeSeconds ?: 0L) / 60
                    SummaryRow(
                        "${localize("\u1005\u1031\u102c\u1004\u1037\u103a\u1006\u102d\u102f\u1004\u103a\u1038\u1001")} ($waitMin ${localize("\u1019\u102d\u1014\u1005\u103a")})",
                        "+${String.format(Locale.US, "%,d", trip?.waitingFare ?: 0L)} ${localize("\u1000\u103b\u1015\u103a")}"
                    )
                }

                // When tripCharges has items, they are the only source of extra-charge rows, and
                // additionalChargesTotal is not shown. Each row shows amount times quantity, so an
                // amount of 500 with quantity 2 shows "+1,000".
                if (tripCharges.isNotEmpty()) {
                    tripCharges.forEach { tc ->
                        SummaryRow(
                            "+ ${localize(tc.title)}",
                            "+${String.format(Locale.US, "%,d", tc.amount * tc.quantity)} ${localize("\u1000\u103b\u1015\u103a")}",
                            valueColor = AccentColor
                        )
                    }
                } else {
                    // This fallback runs only when there are no itemized charges. It shows nothing
                    // unless the stored total is positive.
                    if ((trip?.additionalChargesTotal ?: 0L) > 0L) {
                        // The call is not remembered, so it runs again each time this branch
                        // recomposes.
                        val addCharges = ExtraChargeManager.getExtraCharges(context)
                        // Look up the preset charge whose amount matches the stored total
                        val matched = addCharges.firstOrNull { trip != null && it.amount == trip.additionalChargesTotal }
                        if (matched != null) {
                            SummaryRow(
                                "+ ${localize(matched.titleMm)}",
                                "+${String.format(Locale.US, "%,d", trip?.additionalChargesTotal ?: 0L)} ${localize("\u1000\u103b\u1015\u103a")}",
                                valueColor = AccentColor
                            )
                        } else {
                            // When no preset amount equals the stored total, a single generic row
                            // shows the whole total.
                            SummaryRow(
                                localize("\u1021\u1015\u102d\u102f\u1006\u1031\u102c\u1004\u103a\u1038\u1000\u103c\u1031\u1038\u1019\u103b\u102c\u1038"),
                                "+${String.format(Locale.US, "%,d", trip?.additionalChargesTotal ?: 0L)} ${localize("\u1000\u103b\u1015\u103a")}",
                                valueColor = AccentColor
                            )
                        }
                    }
                }
                // The divider separates the itemized rows from the total row.
                Divider(modifier = Modifier.padding(vertical = 4.dp), color = DividerColor)
                // The total is read from trip.totalFare as stored. It is not summed from the rows
                // above.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        localize("\u1005\u102f\u1005\u102f\u1015\u1031\u102b\u1004\u103a\u1038 \u1000\u103b\u101e\u1004\u1037\u103a\u1004\u103d\u1031"),
                        color = TextPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        String.format(Locale.US, "%,d", trip?.totalFare ?: 0L) + " ${localize("\u1000\u103b\u1015\u103a")}",
                        color = AccentColor,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // This spacer adds 16.dp at the bottom, on top of the 10.dp gap that the column's
            // spacedBy already puts before it.
            Spacer(Modifier.height(16.dp))
        }
    }
}
