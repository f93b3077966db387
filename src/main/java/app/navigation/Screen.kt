package app.navigation

/** A screen the app moves between by its route; the trip in progress is on the meter's route. */
sealed class Screen(val route: String) {
    object ActiveTrip : Screen(TripRoute.route)
}
