/*
 * Draws one trip as a summary row: a left column with the trip id and a coloured status badge,
 * then fare, distance and duration, then the start date and actions, with an optional selection
 * icon on the right. Every label goes through the caller's localize function, and colours come
 * from appColors() apart from fixed gray and red. The card keeps no state of its own. Selection,
 * date formatting and both click handlers come from the caller. Action controls appear only for
 * completed trips, and showActions decides whether those trips get a delete button or a selection
 * icon.
 */
package app.trips.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quanetro.app.core.model.TripStatus
import com.quanetro.app.data.local.entity.LocalTrip
import java.text.SimpleDateFormat
import java.util.Date

/**
 * dateFormat is supplied by the caller and used as is, so the date text follows whatever pattern
 * and time zone that formatter was set up with.
 */
@Composable
fun TripCard(
        trip: LocalTrip,
        isSelected: Boolean,
        localize: (String) -> String,
        dateFormat: SimpleDateFormat,
        onDeleteClick: () -> Unit,
        onDetailsClick: () -> Unit,
        showActions: Boolean = true
) {
        Row(
                modifier = Modifier.fillMaxWidth().padding(14.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
        ) {
                // weight(1f) gives this column all the width left over after the trailing spacer
                // and selection icon, which keeps that icon pinned to the right edge.
                Column(modifier = Modifier.weight(1f)) {
                        // Row: Trip ID + Status Badge
                        Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                        ) {
                                // With fill = false the id group takes no more than its content
                                // needs but can shrink when the id is long, so the status badge
                                // keeps its room.
                                Row(
                                        modifier = Modifier.weight(1f, fill = false),
                                        verticalAlignment = Alignment.CenterVertically
                                ) {
                                        Icon(
                                                tripIcon(),
                                                contentDescription = null,
                                                modifier = Modifier.size(16.dp),
                                                tint = appColors().primary
                                        )
                                        Spacer(modifier = Modifier.width(6.dp))
                                        Text(
                                                text = trip.tripId,
                                                fontSize = 13.sp,
                                                fontWeight = FontWeight.Bold,
                                                color = appColors().primary
                                        )
                                }
                                Spacer(modifier = Modifier.width(8.dp))
                                // Because this when is used as an expression, it must cover every
                                // TripStatus value. Adding a status means adding a branch here
                                // before the code compiles.
                                val (statusText, statusColor) =
                                        when (trip.status) {
                                                TripStatus.COMPLETED ->
                                                        localize("\u1015\u103c\u102e\u1038\u1005\u102e\u1038\u1015\u102b\u1015\u103c\u102e") to
                                                                appColors().secondary
                                                TripStatus.RUNNING ->
                                                        localize("\u1019\u1031\u102c\u1004\u103a\u1038\u1014\u103e\u1004\u103a\u1014\u1031\u1006\u1032") to
                                                                appColors().inProgress
                                                TripStatus.PAUSED ->
                                                        localize("\u101b\u1015\u103a\u1014\u102c\u1038\u1011\u102c\u1038\u1006\u1032") to
                                                                appColors().paused
                                                // These two colours are used as they stand. They do
                                                // not go through appColors.
                                                TripStatus.IDLE ->
                                                        localize("\u1005\u1031\u102c\u1004\u1037\u103a\u1006\u102d\u102f\u1004\u103a\u1038") to Color.Gray
                                                TripStatus.CANCELLED ->
                                                        localize("\u1015\u101a\u103a\u1016\u103b\u1000\u103a") to Color.Red
                                        }
                                // The badge fills its background with the status colour at 15%
                                // alpha and draws the text in the same colour at full strength.
                                // This holds for the fixed gray and red as well.
                                Box(
                                        modifier = Modifier
                                                .clip(RoundedCornerShape(6.dp))
                                                .background(statusColor.copy(alpha = 0.15f))
                                                .padding(horizontal = 7.dp, vertical = 2.dp)
                                ) {
                                        Text(
                                                statusText,
                                                color = statusColor,
                                                fontSize = 11.sp,
                                                fontWeight = FontWeight.Bold
                                        )
                                }
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                        Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                        ) {
                                // The %,d pattern needs a whole-number fare and groups its digits
                                // by the default locale. In an English locale a fare of 12500
                                // prints as "12,500", followed by the localized currency word.
                                Text(
                                        "${String.format("%,d", trip.totalFare)} ${localize("\u1000\u103b\u1015\u103a")}",
                                        color = Color.White,
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Bold
                                )
                                // Distance is converted from metres to kilometres and rounded to
                                // two places, so 3456 m shows as "3.46". For an integer duration,
                                // seconds divided by 60 drops the remainder, so 125 s shows as 2
                                // minutes.
                                Text(
                                        "${String.format("%.2f", trip.totalDistanceMeters / 1000.0)} KM  •  ${trip.durationSeconds / 60} ${localize("\u1019\u102d\u1014\u1005\u103a")}",
                                        color = Color.LightGray,
                                        fontSize = 13.sp
                                )
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                        Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                        ) {
                                // The Date(long) constructor reads startTime as milliseconds since
                                // the epoch.
                                val date = Date(trip.startTime)
                                Text(
                                        text = dateFormat.format(date),
                                        color = appColors().secondary,
                                        fontSize = 11.sp
                                )
                                // Only completed trips get the action group. For any other status
                                // this row shows the date alone.
                                if (trip.status == TripStatus.COMPLETED) {
                                        Row(
                                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                                verticalAlignment = Alignment.CenterVertically
                                        ) {
                                                // The delete button appears only when showActions is
                                                // false, while the selection icon below appears only
                                                // when it is true. A completed trip therefore shows
                                                // one or the other, never both.
                                                if (!showActions) {
                                                        IconButton(
                                                                onClick = onDeleteClick,
                                                                modifier = Modifier.size(26.dp)
                                                        ) {
                                                                Icon(Icons.Default.Delete, contentDescription = null)
                                                        }
                                                }
                                                // A corner radius of 17 dp is half the 34 dp height,
                                                // which gives the pill fully round ends.
                                                PillButton(
                                                        text = localize("\u1021\u101e\u1031\u1038\u1005\u102d\u1010\u103a\u1000\u103c\u100a\u1037\u103a\u1019\u100a\u103a"),
                                                        onClick = onDetailsClick,
                                                        icon = detailsIcon(),
                                                        color = appColors().primary,
                                                        height = 34.dp,
                                                        fontSize = 11.sp,
                                                        shape = RoundedCornerShape(17.dp)
                                                )
                                        }
                                }
                        }
                }

                // The selection icon and its tint both follow isSelected: the primary colour when
                // selected and gray otherwise. The card only displays this state; changing it is
                // up to the caller.
                if (showActions && trip.status == TripStatus.COMPLETED) {
                        Spacer(modifier = Modifier.width(10.dp))
                        Icon(
                                if (isSelected) selectedIcon() else unselectedIcon(),
                                contentDescription = null,
                                tint = if (isSelected) appColors().primary else Color.Gray
                        )
                }
        }
}
