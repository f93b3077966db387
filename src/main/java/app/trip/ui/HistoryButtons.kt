/*
 * Builds the trip history screen and the single-trip receipt, plus small wrappers and the window
 * capture used by the receipt's share path. Each screen keeps its UI state in remembered
 * MutableState objects and hands the same objects to the helper lambdas for rows, buttons and
 * dialogs. A change made in one place, such as selecting a trip or setting a preview bitmap,
 * therefore shows everywhere on the next recomposition. Both screens read the script choice from
 * the same preferences file and pass it to ZawgyiConverter and the helpers, while
 * captureWindowBitmap reads the scroll state and card bounds that ReceiptContent shares with
 * TripCardContent.
 */
@file:JvmName("ButtonsKt")
@file:JvmMultifileClass

package app.trip.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import app.dialog.ClearFocusOrTripSelection
import app.dialog.ContentLambda
import com.quanetro.app.core.model.TripStatus
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.dialog.ChargeButtonContent
import app.dialog.ExtraChargeLambda
import app.dialog.ResetDialogState
import app.dialog.TextScreenContent
import app.geo.ZawgyiConverter
import app.theme.ThemeColors
import app.trips.ui.DeleteSelectedButton
import app.trips.ui.PreparePreviewAction
import app.trips.ui.ScreenSectionContent
import app.trips.ui.SelectionResetAction
import app.trips.ui.SendToZelloAction
import app.trips.ui.ShareAction
import app.trips.ui.SharePreviewAction
import app.trips.ui.SharePreviewResetAction
import app.trips.ui.DeleteTripConfirmButton
import app.trips.ui.TripCard
import app.trips.ui.TripListBuilder
import app.trips.ui.TripCardContent
import app.trips.ui.TripDetailContent
import com.quanetro.app.data.local.entity.LocalTrip
import com.quanetro.app.data.local.entity.LocalTripCharge
import com.quanetro.app.domain.location.GeoPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import list.LazyContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.trips.ui.LocationRow
import app.trips.ui.PixelCopyCallback
import app.trips.ui.SummaryRow
import app.trips.ui.TextPrimary
import app.trips.ui.TripActionIcons
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * True only when pref_language holds exactly ZAWGYI; a missing key falls back to UNICODE and gives
 * false. The value is read on every call rather than remembered, so each recomposition sees the
 * stored choice.
 */
private fun useZawgyi(context: Context): Boolean =
    context.getSharedPreferences("taxi_settings_prefs", Context.MODE_PRIVATE).getString("pref_language", "UNICODE") == "ZAWGYI"

/**
 * The trip history: every trip as a card, newest first, with selection mode for deleting
 * completed trips and the two delete confirmations.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TripListPanel(trips: List<LocalTrip>, onClick: (Any?) -> Any?, onDelete: (List<String>) -> Any? = {}) {
    val context = LocalContext.current
    val zawgyi = useZawgyi(context)
    // Remembered so that one formatter serves every recomposition. hh with a gives a 12-hour
    // clock, and Locale.US keeps the marker as AM or PM, so 14:05 shows as 02:05 PM.
    val dateFormat = remember { SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US) }
    // Holds a read-only Set, so a change means assigning a new set, and that assignment is what
    // Compose observes.
    val selectedTripIds = remember { mutableStateOf<Set<String>>(emptySet()) }
    val isSelectionMode = remember { mutableStateOf(false) }
    val showDeleteConfirmDialog = remember { mutableStateOf(false) }
    // The one trip waiting for a single delete; any non-null value opens the second dialog below,
    // and null closes it.
    val tripToDeleteSingle = remember { mutableStateOf<LocalTrip?>(null) }
    // Remembered per onClick, so rows get the same wrapper across recompositions until the caller
    // passes a new callback.
    val select = remember(onClick) { { it: Any? -> onClick(it) } }
    @Suppress("UNCHECKED_CAST")
    val delete = remember(onDelete) { { it: Any? -> onDelete(it as List<String>) } }
    val colors = ThemeColors.current()

    // The top bar's actions change with selection mode, and the list and both dialogs share the
    // state objects above.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(ZawgyiConverter.convert("ခရီးစဉ်မှတ်တမ်း", zawgyi)) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.headerColor, titleContentColor = colors.textPrimary),
                actions = {
                    if (isSelectionMode.value) {
                        // Select all / none, over the trips that can be deleted: the label says which.
                        val completedTrips = trips.filter { it.status == TripStatus.COMPLETED }
                        TextButton(onClick = { ClearFocusOrTripSelection(2, completedTrips, selectedTripIds).invoke() }) {
                            ContentLambda(1, completedTrips, selectedTripIds, zawgyi).invoke(this, currentComposer, 0)
                        }
                        IconButton(onClick = { SelectionResetAction(isSelectionMode, selectedTripIds, 3).invoke() }) {
                            // TripActionIcons supplies the icons as shared composable lambdas,
                            // each called with the current composer.
                            TripActionIcons.cancelButtonLambda.invoke(currentComposer, 0)
                        }
                        IconButton(onClick = { SelectionResetAction(selectedTripIds, showDeleteConfirmDialog, 2).invoke() }) {
                            TripActionIcons.deleteButtonLambda.invoke(currentComposer, 0)
                        }
                    } else {
                        // Outside selection mode this is the only action, and it is built over
                        // isSelectionMode.
                        IconButton(onClick = { ResetDialogState(isSelectionMode, 21).invoke() }) {
                            TripActionIcons.multiSelectIconLambda.invoke(currentComposer, 0)
                        }
                    }
                },
            )
        },
        containerColor = colors.background,
    ) { padding ->
        if (trips.isEmpty()) {
            // An empty list shows a centred message instead of the LazyColumn; the Scaffold
            // padding keeps the message clear of the top bar.
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Text(ZawgyiConverter.convert("ခရီးစဉ်မှတ်တမ်း မရှိသေးပါ", zawgyi), color = colors.textSecondary)
            }
        } else {
            LazyColumn(
                Modifier.fillMaxSize().padding(padding),
                contentPadding = androidx.compose.foundation.layout.PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // The builder gets the same selection, mode and single-delete states that the top
                // bar and dialogs use, so a row's tap or delete request shows up there without
                // other wiring.
                TripListBuilder(trips, dateFormat, zawgyi, select, selectedTripIds, isSelectionMode, tripToDeleteSingle).invoke(LazyContent(this))
            }
        }
    }

    // Composed after the Scaffold and only while the bulk flag is set; its confirm button gets
    // delete together with the selection, mode and flag states.
    if (showDeleteConfirmDialog.value) {
        AlertDialog(
            onDismissRequest = { ResetDialogState(showDeleteConfirmDialog, 22).invoke() },
            title = { TextScreenContent(27, zawgyi).invoke() },
            text = { ExtraChargeLambda(selectedTripIds, 6).invoke(currentComposer, 0) },
            confirmButton = { DeleteSelectedButton(delete, zawgyi, selectedTripIds, isSelectionMode, showDeleteConfirmDialog).invoke(currentComposer, 0) },
            dismissButton = { ChargeButtonContent(zawgyi, showDeleteConfirmDialog, 10).invoke(currentComposer, 0) },
        )
    }
    // Read once into a local, so the null check smart-casts and the dialog's buttons capture this
    // trip rather than a later value of the state.
    val single = tripToDeleteSingle.value
    if (single != null) {
        AlertDialog(
            onDismissRequest = { ResetDialogState(tripToDeleteSingle, 23).invoke() },
            title = { TextScreenContent(28, zawgyi).invoke() },
            confirmButton = { DeleteTripConfirmButton(delete, single, zawgyi, tripToDeleteSingle).invoke(currentComposer, 0) },
            dismissButton = { ChargeButtonContent(zawgyi, tripToDeleteSingle, 11).invoke(currentComposer, 0) },
        )
    }
}

/**
 * One row of the trip history: the trip's card (TripCard), tapped to select it or open it.
 * expanded is the list's selection mode; onDelete asks to delete the trip.
 */
fun TripRowItem(
    item: LocalTrip,
    formatter: SimpleDateFormat,
    expanded: Boolean,
    selected: Boolean,
    zawgyiMapper: (Any?) -> Any?,
    onSelect: () -> Any?,
    onDelete: () -> Any?,
    composer: Composer,
    changed: Int,
) {
    // TripRowItem is not composable itself, so the row is built as a composable lambda and run
    // with the caller's composer and changed flags.
    val row: @Composable () -> Unit = {
        Card(Modifier.fillMaxWidth().clickable { onSelect() }) {
            // Taps on the Card and TripCard's own select callback both lead to onSelect; the
            // mapper's result is cast to String for the card's text.
            TripCard(item, selected, { zawgyiMapper(it) as String }, formatter, { onDelete() }, { onSelect() }, expanded)
        }
    }
    // The lambda instance is tracked and keyed by the hash of the trip id, so each trip's row gets
    // its own key.
    composableLambdaInstance(item.tripId.hashCode(), true, row).invoke(composer, changed)
}

/**
 * The receipt of one trip: the top bar with back, share preview and print preview (TripDetailContent),
 * the summary card with the route map (TripCardContent, which records the card's bounds for the
 * capture), and the share preview with Zello and share.
 */
@Composable
fun ReceiptContent(trip: LocalTrip?, charges: List<LocalTripCharge>, points: List<GeoPoint>, onBack: () -> Any? = {}) {
    val context = LocalContext.current
    // Null when the context is not an Activity; the share, Zello and preview actions receive it as
    // it is.
    val activity = context as? Activity
    val zawgyi = useZawgyi(context)
    // The preferences object is remembered, but the name and number below are read on every
    // recomposition; missing values become empty strings and show as a dash on the card.
    val prefs = remember { context.getSharedPreferences("taxi_settings_prefs", Context.MODE_PRIVATE) }
    val driverName = prefs.getString("pref_driver_name", "") ?: ""
    val carNumber = prefs.getString("pref_car_number", "") ?: ""
    // Coroutines started by the actions run in this scope and are cancelled when the receipt
    // leaves the composition.
    val scope = rememberCoroutineScope()
    // Passed to the content and to the share actions; captureWindowBitmap reads its maxValue.
    val scrollState = rememberScrollState()
    val isSharing = remember { mutableStateOf(false) }
    val isSendingToZello = remember { mutableStateOf(false) }
    val isPreparingPreview = remember { mutableStateOf(false) }
    val isPrinting = remember { mutableStateOf(false) }
    val isPreparingSharePreview = remember { mutableStateOf(false) }
    val showPrintPreviewDialog = remember { mutableStateOf(false) }
    // Preview bitmaps are held as Any? and stay null until a preview is ready; each dialog below
    // needs both its flag and its bitmap.
    val printPreviewBitmap = remember { mutableStateOf<Any?>(null) }
    val showSharePreviewDialog = remember { mutableStateOf(false) }
    val sharePreviewBitmap = remember { mutableStateOf<Any?>(null) }
    val currentMapView = remember { mutableStateOf<View?>(null) }
    // Keyed on the points: the trip and its points come by separate flows, and points that arrive
    // after the trip's start and end were drawn must draw the route again.
    val isMapSetupDone = remember(points) { mutableStateOf(false) }
    // Set by TripCardContent with the card's window bounds and read by captureWindowBitmap, which
    // expects a Compose Rect.
    val cardBounds = remember { mutableStateOf<Any?>(null) }
    val timeFormat = remember { SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US) }
    // A dash appears when there is no trip, and the end time also shows a dash while the trip has
    // no endTime.
    val startTime = trip?.let { timeFormat.format(Date(it.startTime)) } ?: "-"
    val endTime = trip?.endTime?.let { timeFormat.format(Date(it)) } ?: "-"
    // No place names are stored with a trip; the receipt names the city, as the slip renderer does.
    val place = ZawgyiConverter.convert("ရန်ကုန်မြို့တွင်း", zawgyi)
    // The same place text is passed for both the start and the end of the trip.
    val sharePreview = SharePreviewAction(
        trip, scope, isPreparingSharePreview, driverName, carNumber, place, place, points, charges, activity, scrollState,
        cardBounds, sharePreviewBitmap, showSharePreviewDialog, context, zawgyi,
    )
    val printPreview = PreparePreviewAction(
        trip, scope, isPreparingPreview, driverName, carNumber, place, place, points, charges, printPreviewBitmap,
        showPrintPreviewDialog, context, zawgyi,
    )
    val colors = ThemeColors.current()

    Scaffold(
        topBar = {
            TripDetailContent(
                zawgyi, object : () -> Any? { override fun invoke(): Any? = onBack() }, trip, sharePreview, printPreview, isPreparingSharePreview, isSharing, isPreparingPreview,
            ).invoke(currentComposer, 0)
        },
        containerColor = colors.background,
    ) { padding ->
        @Suppress("UNCHECKED_CAST")
        TripCardContent(
            scrollState, cardBounds, trip, zawgyi, driverName.ifBlank { "-" }, carNumber.ifBlank { "-" },
            currentMapView as MutableState<Any?>, points, isMapSetupDone as MutableState<Any?>, place, place, startTime, endTime,
            charges, context,
        ).invoke(padding, currentComposer, 0)
    }

    // A set flag with a null bitmap shows nothing; the Zello and share actions are built only
    // while this dialog is up.
    if (showSharePreviewDialog.value && sharePreviewBitmap.value != null) {
        val share = ShareAction(
            trip, scope, isSharing, driverName, carNumber, place, place, points, charges, context, activity, scrollState,
            cardBounds, zawgyi,
        )
        val zello = SendToZelloAction(
            trip, scope, isSendingToZello, driverName, carNumber, place, place, points, charges, context, activity,
            scrollState, cardBounds,
        )
        // usePlatformDefaultWidth false lets the preview choose its own width instead of taking
        // the platform dialog width.
        Dialog(
            onDismissRequest = { SharePreviewResetAction(isSharing, isSendingToZello, showSharePreviewDialog, 0).invoke() },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            ScreenSectionContent(zawgyi, isSharing, isSendingToZello, showSharePreviewDialog, sharePreviewBitmap, zello, share)
                .invoke(currentComposer, 0)
        }
    }
    if (showPrintPreviewDialog.value && printPreviewBitmap.value != null) {
        // Read when the print dialog composes, so a printer saved in the meantime is used; an
        // unset address is an empty string.
        val printerMac = prefs.getString("pref_printer_mac", "") ?: ""
        Dialog(
            onDismissRequest = { SelectionResetAction(isPrinting, showPrintPreviewDialog, 0).invoke() },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            ScreenSectionContent(context, isPrinting, showPrintPreviewDialog, printPreviewBitmap, printerMac, scope, zawgyi)
                .invoke(currentComposer, 0)
        }
    }
}

/** The receipt's label and value row (SummaryRow) in the form its restart lambda calls it, the colour packed. */
@Composable
fun SettingsLabelRow(label: String, value: String, enabled: Boolean = false, color: Long = TextPrimary.value.toLong()) =
    SummaryRow(label, value, enabled, Color(color.toULong()))

/** The receipt's place row (LocationRow) in the form its restart lambda calls it, the tint packed. */
@Composable
fun LabelValueRow(icon: ImageVector, label: String, value: String, tint: Long) = LocationRow(icon, label, value, Color(tint.toULong()))

/** A tinted icon button of the given size (the receipt's share and print), the colour packed. */
@Composable
fun ActionIconButton(
    icon: ImageVector, onClick: () -> Any?, modifier: Modifier? = null, contentDescription: String, tint: Long, enabled: Boolean,
    size: Int, iconSize: Int,
) {
    // A null modifier falls back to Modifier, size and iconSize are taken as dp, and the packed
    // tint is turned back into a Color bit for bit.
    IconButton(onClick = { onClick() }, modifier = (modifier ?: Modifier).size(size.dp), enabled = enabled) {
        Icon(icon, contentDescription, Modifier.size(iconSize.dp), tint = Color(tint.toULong()))
    }
}

/** Sets a state's value (the receipt coroutines' ready flags). */
fun <T> setStateValue(state: MutableState<T>, value: T) {
    // Writes the value, so composables that read the state recompose.
    state.value = value
}

/**
 * The receipt card as the window shows it, cut to cardBounds (a Compose Rect in window pixels),
 * or null when the window can't be copied or the card doesn't fit in it.
 */
suspend fun captureWindowBitmap(activity: Activity, scrollState: ScrollState, cardBounds: MutableState<Any?>): Bitmap? {
    // The bounds are cut to what the screen shows: a receipt that scrolls would lose its lower
    // rows, so the caller's full slip is sent instead.
    if (scrollState.maxValue > 0) return null
    // Anything other than a Compose Rect, including null when no bounds have been recorded, gives
    // null.
    val bounds = cardBounds.value as? androidx.compose.ui.geometry.Rect ?: return null
    // A size under one pixel in either direction gives null, because a bitmap cannot be created
    // with zero size.
    if (bounds.width < 1f || bounds.height < 1f) return null
    // toInt truncates each edge, so left 10.7 and right 250.9 become 10 and 250, giving a copy 240
    // pixels wide.
    val rect = Rect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
    val bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
    // The coroutine stays suspended until the continuation is resumed, either by the callback that
    // receives it or by the catch below.
    return suspendCancellableCoroutine { continuation ->
        try {
            // This Handler delivers the copy's result on the main thread.
            PixelCopy.request(activity.window, rect, bitmap, PixelCopyCallback(continuation, bitmap), Handler(Looper.getMainLooper()))
        } catch (e: Exception) {
            // A window that can't be copied (no surface yet, a drawing that fails) gives nothing.
            continuation.resume(null)
        }
    }
}
