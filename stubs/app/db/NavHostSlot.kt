// Stand-in for navigation-compose's NavHost(navController, startDestination, modifier, builder)
// under the name app.db.DbUtilCursor.navHost, which the app's frame (app.trip.MainScreenContent)
// calls; the six slots it passes as null keep NavHost's defaults.
@file:JvmName("DbUtilCursor")

package app.db

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

@Composable
fun navHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier,
    contentAlignment: Any? = null,
    route: Any? = null,
    enterTransition: Any? = null,
    exitTransition: Any? = null,
    popEnterTransition: Any? = null,
    popExitTransition: Any? = null,
    builder: (Any?) -> Any?,
) {
    NavHost(navController, startDestination, modifier) { builder(this) }
}
