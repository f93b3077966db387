package app.dialog

/** What PreviewCard's speed variant shows: the status, the speed now, the average km/h and the km. */
data class SpeedStats(
    val status: String,
    val active: Boolean,
    val speed: Int,
    val averageSpeed: Int,
    val distance: Double,
)
