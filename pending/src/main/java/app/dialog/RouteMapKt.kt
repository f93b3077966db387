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
import com.quanetro.app.domain.location.GeoPoint
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import theme.appColors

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

@Composable
fun RouteMap(
    currentLocation: GeoPoint,
    routePoints: List<GeoPoint>,
    isNavigating: Boolean = false,
    modifier: Modifier = Modifier
) {
    val context = androidx.compose.ui.platform.LocalContext.current

    // Map-related preferences, read once per composition.
    val prefs = remember {
        context.getSharedPreferences("taxi_settings_prefs", Context.MODE_PRIVATE)
    }
    val mobileRadioSleep = remember { prefs.getBoolean("pref_mobile_radio_sleep", true) }
    val dynamicMapFps = remember { prefs.getBoolean("pref_dynamic_map_fps", true) }
    // The view is created once and kept across recompositions, so currentLocation here only sets
    // the first centre. Later positions reach the map through the update block below.
    val mapView = remember {
        MapView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setTileSource(TileSourceFactory.MAPNIK)
            setMultiTouchControls(true)
            zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // Tiles are drawn at their pixel size instead of being enlarged for screen density.
            setTilesScaledToDpi(false)
            // Zoom is clamped between 10 and 17.5. Both the initial zoom and the reset use 15.5,
            // which lies inside this range.
            setMinZoomLevel(10.0)
            setMaxZoomLevel(17.5)
            controller.setZoom(15.5)
            controller.setCenter(org.osmdroid.util.GeoPoint(currentLocation.latitude, currentLocation.longitude))
        }
    }

    DisposableEffect(mapView) {
        // Keyed on the remembered view, so this runs only when RouteMap leaves the composition,
        // and the map is detached exactly once.
        onDispose { mapView.onDetach() }
    }

    // These hold the overlays created in the factory. They stay null until the view is first
    // built, hence the safe calls in update.
    val locationMarker = remember { mutableStateOf<Marker?>(null) }
    val routeLine = remember { mutableStateOf<Polyline?>(null) }
    val lastLocation = remember { mutableStateOf<GeoPoint?>(null) }
    val drawnPointCount = remember { mutableIntStateOf(0) }
    val lastBearing = remember { mutableFloatStateOf(0f) }
    // Both start at 0.0, so the first update always recentres unless the fix is exactly 0,0.
    val lastCenterLat = remember { mutableDoubleStateOf(0.0) }
    val lastCenterLon = remember { mutableDoubleStateOf(0.0) }

    // This re-runs whenever isNavigating changes but only animates when navigation starts. It uses
    // the location from the composition that triggered it.
    LaunchedEffect(isNavigating) {
        if (isNavigating) {
            mapView.controller.animateTo(
                org.osmdroid.util.GeoPoint(currentLocation.latitude, currentLocation.longitude)
            )
        }
    }

    val showGpsDialog = remember { mutableStateOf(false) }
    val showPermissionDialog = remember { mutableStateOf(false) }

    if (showGpsDialog.value) {
        AlertDialog(
            onDismissRequest = { showGpsDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showGpsDialog.value = false
                    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }) {
                    Text("Settings")
                }
            },
            dismissButton = {
                TextButton(onClick = { showGpsDialog.value = false }) {
                    Text("Cancel")
                }
            },
            title = { Text("GPS") },
            text = { Text("GPS is turned off.") },
            shape = RoundedCornerShape(16.dp),
            containerColor = appColors().surface
        )
    }

    if (showPermissionDialog.value) {
        AlertDialog(
            onDismissRequest = { showPermissionDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showPermissionDialog.value = false
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null)
                        )
                    )
                }) {
                    Text("Settings")
                }
            },
            dismissButton = {
                TextButton(onClick = { showPermissionDialog.value = false }) {
                    Text("Cancel")
                }
            },
            title = { Text("Location") },
            text = { Text("Location permission is required.") },
            shape = RoundedCornerShape(16.dp),
            containerColor = appColors().surface
        )
    }

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(appColors().background)
            .border(1.dp, appColors().border, RoundedCornerShape(16.dp))
    ) {
        // Line and marker are added in this order so the marker draws above the route line.
        // Setting lastLocation here gives the first update a previous point to measure bearing
        // from.
        AndroidView(
            factory = {
                val line = Polyline(mapView)
                val marker = Marker(mapView).apply {
                    position = org.osmdroid.util.GeoPoint(currentLocation.latitude, currentLocation.longitude)
                    setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
                }
                mapView.overlays.add(line)
                mapView.overlays.add(marker)
                routeLine.value = line
                locationMarker.value = marker
                lastLocation.value = currentLocation
                mapView
            },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                val point = org.osmdroid.util.GeoPoint(currentLocation.latitude, currentLocation.longitude)
                val previous = lastLocation.value
                if (previous != null) {
                    // Heading in degrees from the previous fix to this one. It is kept in state so
                    // the marker keeps its last heading when no previous fix exists.
                    lastBearing.floatValue = org.osmdroid.util.GeoPoint(previous.latitude, previous.longitude)
                        .bearingTo(point).toFloat()
                }
                locationMarker.value?.let {
                    it.position = point
                    it.rotation = lastBearing.floatValue
                }
                if (drawnPointCount.intValue != routePoints.size) {
                    routeLine.value?.setPoints(routePoints.map { org.osmdroid.util.GeoPoint(it.latitude, it.longitude) })
                    drawnPointCount.intValue = routePoints.size
                }
                // With dynamic FPS on, the map is only recentred when the position changed.
                if (!dynamicMapFps ||
                    lastCenterLat.doubleValue != point.latitude ||
                    lastCenterLon.doubleValue != point.longitude
                ) {
                    // This centres the map without animation, so every accepted fix jumps the view
                    // to the marker.
                    view.controller.setCenter(point)
                    lastCenterLat.doubleValue = point.latitude
                    lastCenterLon.doubleValue = point.longitude
                }
                lastLocation.value = currentLocation
                view.invalidate()
            }
        )
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Zoom buttons are hidden while navigating.
            if (!isNavigating) {
                MapIconButton(icon = Icons.Filled.Add) { mapView.controller.zoomIn() }
                MapIconButton(icon = Icons.Filled.Remove) { mapView.controller.zoomOut() }
            }
            MapIconButton(icon = Icons.Filled.MyLocation) {
                // Permission is checked before the GPS provider, so without permission the
                // permission dialog is shown even if GPS is also off.
                val granted = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (!granted) {
                    showPermissionDialog.value = true
                } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    showGpsDialog.value = true
                } else {
                    // While navigating, the user's current zoom is kept and only the centre moves.
                    // Otherwise, zoom returns to the same 15.5 used at creation.
                    if (!isNavigating) {
                        mapView.controller.setZoom(15.5)
                    }
                    mapView.controller.animateTo(
                        org.osmdroid.util.GeoPoint(currentLocation.latitude, currentLocation.longitude)
                    )
                }
            }
        }
    }
}
