package app.navigation

/** Routes of the trip screens that other screens open with an argument. */
object NavRoutes {
    /** The receipt screen of one stored trip; its argument is the trip id. */
    const val TRIP_DETAIL = "trip_detail/{tripId}"

    fun forTrip(tripId: String): String = "trip_detail/$tripId"
}
