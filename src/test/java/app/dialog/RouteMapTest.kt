package app.dialog

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.quanetro.app.domain.location.GeoPoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.TileStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteMapTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = RuntimeEnvironment.getApplication()
    private val car = GeoPoint(16.801, 96.15, 2_000L, 5f, 10f, bearing = 30f)
    private val tiles = TileStandIn.start().usePropertyOf()

    @After
    fun stopTiles() = tiles.close()

    private fun show(): MapView {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { RouteMap(car, listOf(GeoPoint(16.8, 96.15, 1_000L, 5f, 10f), car), false) }
        rule.waitForIdle()
        return findMap(activity.window.decorView)!!
    }

    private fun findMap(view: View): MapView? = view as? MapView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findMap(group.getChildAt(it)) } }

    @Test
    fun mapDrawsTheRouteWithItsStartAndTurnsWithTheCar() {
        val map = show()
        assertEquals(2, map.overlays.filterIsInstance<Polyline>().single().actualPoints.size)
        val (start, taxi) = map.overlays.filterIsInstance<Marker>()
        assertEquals(1f, start.alpha)
        assertEquals(16.8, start.position.latitude, 1e-9)
        assertEquals(-30f, taxi.rotation)
        assertEquals(330f, map.mapOrientation)
    }

    @Test
    fun myLocationAsksForTheGpsAndThenForNotifications() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val providers = shadowOf(app.getSystemService(LocationManager::class.java))
        providers.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        providers.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        show()
        val myLocation = rule.onAllNodes(hasClickAction())[2]
        myLocation.performClick()
        rule.onNode(isDialog()).assertExists()
        // The prompt's second button closes it.
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[1].performClick()
        rule.onNode(isDialog()).assertDoesNotExist()

        providers.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        myLocation.performClick()
        rule.onNode(isDialog()).assertExists()
    }
}
