@file:JvmName("BottomTabBarKt")

package app.trip

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.geo.ZawgyiConverter
import app.navigation.Screen
import app.theme.ThemeColors

/**
 * The tab bar: one tab a screen, the current route's selected. A tap goes through the 400 ms
 * debounce of TripCommandAction 2 and moves to the screen single top, with the popped screens'
 * state saved and the chosen one's restored (MapEffectCallbacks 1).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun BottomTabBar(showBar: Boolean, items: List<*>, currentRoute: String?, useZawgyi: Boolean, navController: NavHostController) {
    if (!showBar) return
    val lastNavClickTime = remember { mutableLongStateOf(0L) }
    val onSelect: (Any?) -> Any? = { screen ->
        val route = (screen as Screen).route
        if (route != currentRoute) navController.navigate(route, MapEffectCallbacks(1, navController) as NavOptionsBuilder.() -> Unit)
    }
    val colors = ThemeColors.current()
    NavigationBar(containerColor = colors.surface) {
        for (screen in items as List<Screen>) {
            NavigationBarItem(
                selected = currentRoute == screen.route,
                onClick = { TripCommandAction(onSelect, screen, lastNavClickTime, 2).invoke() },
                icon = { Icon(screen.icon, contentDescription = null) },
                label = { Text(ZawgyiConverter.convert(screen.label, useZawgyi)) },
            )
        }
    }
}
