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
    @JvmStatic
    fun forTrip(tripId: String): String = "trip_detail/$tripId"
}

/** The settings screen; until the app's frame has its menu, a VIEW intent of deepLink opens it. */
object MeterRoute {
    const val route = "settings"
    const val deepLink = "quanetro://settings"
}
