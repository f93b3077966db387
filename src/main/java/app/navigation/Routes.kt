package app.navigation

/**
 * The app's screens. The trip detail route carries the trip id as its "tripId" argument, the
 * name TripDetailScreen reads and TripStopAction fills ("trip_detail/$tripId").
 */
object TripRoute {
    const val route = "trip"
}

object TripDetailRoute {
    const val route = "trip_detail/{tripId}"
}

object NavRoutes {
    /** The one trip a single delete hands to the list's delete callback, as a list of its id. */
    @JvmStatic
    fun forTrip(tripId: String): List<String> = listOf(tripId)
}

/** The trip history, the bottom bar's second tab. */
object TripListRoute {
    const val route = "trip_list"
}

/** The settings screen, the bottom bar's third tab. */
object SettingsRoute {
    const val route = "settings"
}
