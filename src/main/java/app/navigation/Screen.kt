package app.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Speed
import androidx.compose.ui.graphics.vector.ImageVector
import app.core.ui.appnav.ComposeScreen

/**
 * A screen the app moves between by its route, with its bottom-bar tab; the trip in progress is on
 * the meter's route.
 */
sealed class Screen(override val route: String, val label: String, val icon: ImageVector) : ComposeScreen {
    object ActiveTrip : Screen(TripRoute.route, "မီတာ", Icons.Filled.Speed)
    object TripList : Screen(TripListRoute.route, "မှတ်တမ်း", Icons.Filled.List)
    object Settings : Screen(SettingsRoute.route, "ဆက်တင်", Icons.Filled.Settings)

    companion object {
        /** The bottom bar's tabs, in their order. */
        val tabs: List<Screen> get() = listOf(ActiveTrip, TripList, Settings)
    }
}
