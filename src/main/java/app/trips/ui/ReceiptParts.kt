package app.trips.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.map.MapTileSource
import app.trip.ui.captureWindowBitmap
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.data.local.entity.LocalTripCharge
import com.quanetro.app.domain.location.GeoPoint
import com.quanetro.app.domain.receipt.generateReceiptBitmap
import com.quanetro.app.domain.receipt.sendSnapshotToZello
import com.quanetro.app.domain.receipt.shareSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView

// The icons, rows, map and coroutine bodies the trip list and the receipt call by these names.

fun tripIcon(): ImageVector = Icons.Filled.DirectionsCar

fun detailsIcon(): ImageVector = Icons.Filled.Info

fun selectedIcon(): ImageVector = Icons.Filled.CheckCircle

fun unselectedIcon(): ImageVector = Icons.Filled.RadioButtonUnchecked

/** A small filled button with an icon and a label. */
@Composable
fun PillButton(
    text: String,
    onClick: () -> Unit,
    icon: ImageVector,
    color: Color,
    height: Dp,
    fontSize: TextUnit,
    shape: Shape,
) {
    Button(
        onClick = onClick,
        modifier = Modifier.height(height),
        shape = shape,
        colors = ButtonDefaults.buttonColors(containerColor = color),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 12.dp),
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(14.dp))
        Spacer(Modifier.width(4.dp))
        Text(text, fontSize = fontSize, fontWeight = FontWeight.Bold)
    }
}

/** A label on the left and its value on the right, the value in bold when bold is set. */
@Composable
fun SummaryRow(label: String, value: String, bold: Boolean = false, valueColor: Color = TextPrimary) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = TextSecondary, fontSize = 13.sp)
        Text(value, color = valueColor, fontSize = 13.sp, fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal)
    }
}

/** A tinted place icon, its label and the place name. */
@Composable
fun LocationRow(icon: ImageVector, label: String, value: String, color: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = color)
        Spacer(Modifier.width(8.dp))
        Text("$label: ", color = TextSecondary, fontSize = 12.sp)
        Text(value, color = TextPrimary, fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }
}

/** The receipt's route map: the app's tile source, touch zoom, no zoom buttons; kept in holder. */
fun createMapView(context: Context, holder: MutableState<View?>): MapView =
    MapView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setTileSource(MapTileSource.get())
        setMultiTouchControls(true)
        zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        holder.value = this
    }

fun releaseMapView(holder: MutableState<View?>) {
    (holder.value as? MapView)?.onDetach()
    holder.value = null
}

/**
 * Draws the route on the map view: TripMapOverlayRenderer. The trip and its points arrive by
 * separate flows; the route waits for the trip, whose start and end it begins and ends with, and
 * is drawn again when the points change (isMapSetupDone is keyed on them in ReceiptContent).
 */
@Suppress("UNCHECKED_CAST")
fun updateTripRoute(view: MapView, trip: LocalTrip?, points: List<GeoPoint>, holder: MutableState<View?>, isMapSetupDone: MutableState<Boolean>) {
    if (trip == null) return
    TripMapOverlayRenderer(trip, points, holder as androidx.compose.runtime.MutableState<Any?>, isMapSetupDone).invoke(view)
}

/** The receipt image: the card as the screen shows it, or the renderer's slip where that fails. */
@Suppress("UNCHECKED_CAST")
private suspend fun receiptImage(
    trip: LocalTrip, driverName: String, carPlateNumber: String, startLocation: String, endLocation: String,
    trackPoints: List<Any?>, charges: List<Any?>, activity: Activity?, scrollState: ScrollState?, cardBounds: MutableState<Any?>?,
): Bitmap {
    val captured = if (activity != null && scrollState != null && cardBounds != null) captureWindowBitmap(activity, scrollState, cardBounds) else null
    return captured ?: withContext(Dispatchers.Default) {
        generateReceiptBitmap(
            null, trackPoints as List<GeoPoint>, false, trip, charges as List<LocalTripCharge>, driverName, carPlateNumber,
            startLocation, endLocation,
        )
    }
}

/** Renders the printer's slip for the print preview and opens it; the flag clears at the end. */
@Suppress("UNCHECKED_CAST")
fun PreparePreviewCoroutine(
    trip: LocalTrip, driverName: String, carPlateNumber: String, startLocation: String, endLocation: String,
    stops: List<Any?>, routePoints: List<Any?>, printPreviewBitmap: MutableState<Any?>, showPrintPreviewDialog: MutableState<Boolean>,
    context: Context, printable: Boolean, isPreparingPreview: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    try {
        printPreviewBitmap.value = withContext(Dispatchers.Default) {
            generateReceiptBitmap(
                null, stops as List<GeoPoint>, true, trip, routePoints as List<LocalTripCharge>, driverName, carPlateNumber,
                startLocation, endLocation,
            )
        }
        showPrintPreviewDialog.value = true
    } catch (e: Exception) {
        withContext(Dispatchers.Main, SyncFailureToast(context, e, printable, null) as suspend CoroutineScope.() -> Unit)
    } finally {
        isPreparingPreview.value = false
    }
}

/** Makes the receipt image for the share preview and opens the preview. */
fun SharePreviewCoroutine(
    trip: LocalTrip, driverName: String, carPlateNumber: String, startLocation: String, endLocation: String,
    stops: List<Any?>, routePoints: List<Any?>, activity: Activity?, scrollState: ScrollState, cardBounds: MutableState<Any?>,
    sharePreviewBitmap: MutableState<Any?>, showSharePreviewDialog: MutableState<Boolean>, context: Context,
    includeMap: Boolean, isPreparingSharePreview: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    try {
        sharePreviewBitmap.value = receiptImage(
            trip, driverName, carPlateNumber, startLocation, endLocation, stops, routePoints, activity, scrollState, cardBounds,
        )
        showSharePreviewDialog.value = true
    } catch (e: Exception) {
        withContext(Dispatchers.Main, SyncFailureRetryToast(context, e, includeMap, null) as suspend CoroutineScope.() -> Unit)
    } finally {
        isPreparingSharePreview.value = false
    }
}

/** Shares the receipt image with its summary through the system share sheet. */
fun ShareCoroutine(
    trip: LocalTrip, driverName: String, carPlateNumber: String, startLocation: String, endLocation: String,
    stops: List<Any?>, routePoints: List<Any?>, context: Context, activity: Activity?, scrollState: ScrollState,
    cardBounds: MutableState<Any?>, withMap: Boolean, isSharing: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    try {
        val image = receiptImage(
            trip, driverName, carPlateNumber, startLocation, endLocation, stops, routePoints, activity, scrollState, cardBounds,
        )
        shareSnapshot(activity ?: context, trip, image, driverName, carPlateNumber)
    } catch (e: Exception) {
        withContext(Dispatchers.Main, UploadFailureToast(context, e, withMap, null) as suspend CoroutineScope.() -> Unit)
    } finally {
        isSharing.value = false
    }
}

/** Sends the receipt image and its summary to Zello, or to the share sheet without it. */
fun SendToZelloCoroutine(
    trip: LocalTrip, driverName: String, carPlateNumber: String, startLocation: String, endLocation: String,
    stops: List<Any?>, routePoints: List<Any?>, context: Context, activity: Activity?, scrollState: ScrollState,
    cardBounds: MutableState<Any?>, isSendingToZello: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    try {
        val image = receiptImage(
            trip, driverName, carPlateNumber, startLocation, endLocation, stops, routePoints, activity, scrollState, cardBounds,
        )
        sendSnapshotToZello(activity ?: context, trip, driverName, carPlateNumber, image)
    } catch (e: Exception) {
        withContext(Dispatchers.Main, ZelloFailureToast(context, e, null) as suspend CoroutineScope.() -> Unit)
    } finally {
        isSendingToZello.value = false
    }
}
