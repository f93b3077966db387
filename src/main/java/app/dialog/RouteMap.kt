/*
 * RouteMap shows an osmdroid map inside a rounded, bordered box. The map carries a taxi marker, a
 * route line, a hidden start marker, zoom and locate buttons, and two alert dialogs. The MapView
 * is created once and kept with remember. The AndroidView factory adds the overlays and stores
 * their references in MutableStates. On every recomposition the update callback receives those
 * references, together with the remembered point count, orientation and last centre, so it can
 * change the map in place. The dialog flags are shared between the locate button, which can raise
 * them, and the dialogs, which clear them on dismiss. JvmName fixes the generated class name to
 * RouteMapKt.
 */
@file:JvmName("RouteMapKt")

package app.dialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import app.map.MapTileSource
import app.trip.query.MarkerIcons
import com.quanetro.app.domain.location.GeoPoint
import kotlinx.coroutines.CoroutineScope
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import theme.appColors

/**
 * This is a 42 dp round button with a dark, slightly translucent fill (alpha 0.92), an
 * accent-coloured icon and 2 dp elevation. contentDescription is null, so accessibility services
 * get no label for it.
 */
@Composable
fun MapIconButton(icon: ImageVector, onClick: () -> Unit) {
    FloatingActionButton(
        onClick = onClick,
        modifier = Modifier.size(42.dp),
        shape = CircleShape,
        containerColor = Color(0xFF1E2631).copy(alpha = 0.92f),
        contentColor = appColors().accent,
        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null
        )
    }
}

// The original map pieces are Java function objects, cast to the Kotlin function types they are.
@Suppress("UNCHECKED_CAST")
@Composable
fun RouteMap(
    currentLocation: GeoPoint,
    routePoints: List<GeoPoint>,
    isNavigating: Boolean = false,
    modifier: Modifier = Modifier
) {
    // The context is needed for the preferences, the MapView, the marker icon, the permission and
    // settings dialogs and the locate handler.
    val context = androidx.compose.ui.platform.LocalContext.current

    // Map-related preferences, read once per composition.
    val prefs = remember {
        // The preferences file is opened in private mode and kept across recompositions.
        context.getSharedPreferences("taxi_settings_prefs", Context.MODE_PRIVATE)
    }
    // The value defaults to true when the key is absent. Because of remember, a later change to
    // the preference is not seen while RouteMap stays in the composition.
    val mobileRadioSleep = remember { prefs.getBoolean("pref_mobile_radio_sleep", true) }
    // The same rule applies here: the default is true, and the value is read only on first
    // composition.
    val dynamicMapFps = remember { prefs.getBoolean("pref_dynamic_map_fps", true) }
    // Only the location at first composition sets the initial centre. Later values of
    // currentLocation do not reach this block.
    val mapView = remember {
        MapView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The tile source is whatever MapTileSource.get() returns when the MapView is built.
            setTileSource(MapTileSource.get())
            setMultiTouchControls(true)
            // The built-in zoom buttons are hidden because the Column below supplies its own
            // buttons.
            zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            // The view is given a hardware layer for its drawing.
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // With DPI scaling off, tiles are drawn at their native pixel size.
            setTilesScaledToDpi(false)
            // The zoom range is 10 to 17.5, and the starting zoom of 15.5 lies inside it.
            setMinZoomLevel(10.0)
            setMaxZoomLevel(17.5)
            controller.setZoom(15.5)
            controller.setCenter(org.osmdroid.util.GeoPoint(currentLocation.latitude, currentLocation.longitude))
        }
    }

    // The effect is keyed on the remembered mapView, so it runs once. The map is detached only
    // when RouteMap leaves the composition.
    DisposableEffect(mapView) {
        onDispose { mapView.onDetach() }
    }

    // These overlay references stay null until the AndroidView factory has run.
    val locationMarker = remember { mutableStateOf<Marker?>(null) }
    val routeLine = remember { mutableStateOf<Polyline?>(null) }
    val startMarker = remember { mutableStateOf<Marker?>(null) }
    // drawnPointCount, orientation and the last centre start at zero. They are kept across
    // recompositions and passed to the updater on every update.
    val drawnPointCount = remember { mutableIntStateOf(0) }
    val lastOrientation = remember { mutableFloatStateOf(0f) }
    val lastCenterLat = remember { mutableDoubleStateOf(0.0) }
    val lastCenterLon = remember { mutableDoubleStateOf(0.0) }

    // This re-runs whenever isNavigating changes: starting to navigate zooms in on the car, and
    // stopping zooms back out. It uses the location from the composition that triggered it, so it
    // runs again when a restored route (and the car at its end) arrives after the status.
    LaunchedEffect(isNavigating, routePoints.isEmpty(), block = MapCenterCoroutine(isNavigating, mapView, currentLocation, null) as suspend CoroutineScope.() -> Unit)

    // Both dialog flags start false. The locate button can set them to true, and the dialogs set
    // them back to false.
    val showGpsDialog = remember { mutableStateOf(false) }
    val showNotificationDialog = remember { mutableStateOf(false) }

    // The confirm and dismiss pieces receive the same flag. The integer passed with it selects
    // which variant each one is.
    if (showGpsDialog.value) {
        AlertDialog(
            onDismissRequest = { showGpsDialog.value = false },
            confirmButton = {
                LocationPromptLambda(context, showGpsDialog, 0).invoke(currentComposer, 0)
            },
            dismissButton = {
                ExtraChargeLambda(showGpsDialog, 1).invoke(currentComposer, 0)
            },
            title = { DialogLambdas.gpsDialogTitle.invoke(currentComposer, 0) },
            text = { DialogLambdas.gpsDialogText.invoke(currentComposer, 0) },
            shape = RoundedCornerShape(16.dp),
            containerColor = appColors().surface
        )
    }

    // This dialog is built like the GPS dialog, but with variant numbers 1 and 2.
    if (showNotificationDialog.value) {
        AlertDialog(
            onDismissRequest = { showNotificationDialog.value = false },
            confirmButton = {
                LocationPromptLambda(context, showNotificationDialog, 1).invoke(currentComposer, 0)
            },
            dismissButton = {
                ExtraChargeLambda(showNotificationDialog, 2).invoke(currentComposer, 0)
            },
            title = { DialogLambdas.notificationDialogTitle.invoke(currentComposer, 0) },
            text = { DialogLambdas.notificationDialogText.invoke(currentComposer, 0) },
            shape = RoundedCornerShape(16.dp),
            containerColor = appColors().surface
        )
    }

    // The clip, the background and the border all use the same 16 dp shape, so the map's corners
    // are cut to match the border.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(appColors().background)
            .border(1.dp, appColors().border, RoundedCornerShape(16.dp))
    ) {
        // Line and marker are added in this order so the marker draws above the route line.
        // The start marker sits between them and stays hidden until the route has points.
        AndroidView(
            factory = {
                val line = Polyline(mapView)
                val start = Marker(mapView).apply {
                    // A centre anchor places the middle of the marker on its point, not its bottom
                    // edge.
                    setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
                    // The start marker is hidden when created.
                    setVisible(false)
                }
                val marker = Marker(mapView).apply {
                    // The taxi marker starts at the location current when the factory runs.
                    position = org.osmdroid.util.GeoPoint(currentLocation.latitude, currentLocation.longitude)
                    setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
                    icon = MarkerIcons.taxiIcon(context)
                }
                mapView.overlays.add(line)
                mapView.overlays.add(start)
                mapView.overlays.add(marker)
                routeLine.value = line
                startMarker.value = start
                locationMarker.value = marker
                mapView
            },
            modifier = Modifier.fillMaxSize(),
            // Moves and turns the taxi, turns the map, draws the route and its start, recentres.
            update = RealtimeMapUpdater(
                currentLocation, isNavigating, routePoints, locationMarker, lastOrientation, drawnPointCount, routeLine,
                startMarker, context, lastCenterLat, lastCenterLon,
            ) as (MapView) -> Unit
        )
        // The buttons sit in the bottom-right corner with 12 dp padding and an 8 dp gap between
        // them.
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Zoom buttons are hidden while navigating.
            if (!isNavigating) {
                // Both zoom buttons use MapZoomAction on the same mapView. 0 is passed for the Add
                // icon and 1 for the Remove icon.
                MapIconButton(icon = Icons.Filled.Add, onClick = MapZoomAction(0, mapView) as () -> Unit)
                MapIconButton(icon = Icons.Filled.Remove, onClick = MapZoomAction(1, mapView) as () -> Unit)
            }
            // Permission is checked first, then the location provider, then the notifications;
            // the map recentres once permission is there and a provider is on.
            MapIconButton(
                icon = Icons.Filled.MyLocation,
                onClick = StatusTapLambda(context, currentLocation, isNavigating, mapView, showGpsDialog, showNotificationDialog) as () -> Unit,
            )
        }
    }
}
