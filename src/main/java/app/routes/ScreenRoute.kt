package app.routes

import app.navigation.TripRoute

/** Where the app's NavHost starts: the meter. */
enum class ScreenRoute(@JvmField val route: String) {
    START(TripRoute.route),
}
