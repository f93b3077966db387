/*
 * Meters a taxi trip from GPS fixes while running as a foreground service that is driven by intent
 * actions. START resets the trip state and registers for GPS. PAUSE and RESUME switch the paused
 * flag and the request rate, UPDATE_STATUS rewrites the notification, and STOP unregisters and
 * ends the service. GpsFilter judges each fix against the last counted fix. The anchor, distance
 * and waiting flag change on the callback thread, while the matching database writes and
 * notification refreshes run in coroutines on the IO scope. Counted fixes grow the distance and
 * the stored totals, stationary fixes store waiting points, and every other fix is stored as an
 * uncounted point.
 */
package com.quanetro.app.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.quanetro.app.MainActivity
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import android.content.pm.ServiceInfo
import android.util.Log
import com.quanetro.app.data.local.AppDatabase
import com.quanetro.app.data.local.entity.LocalTripEvent
import com.quanetro.app.data.local.entity.LocalTripPoint
import com.quanetro.app.data.local.entity.PointStatus
import com.quanetro.app.domain.fare.FareCalculator
import com.quanetro.app.domain.fare.FareConfigSnapshot
import com.quanetro.app.domain.location.GeoPoint
import com.quanetro.app.domain.location.GpsFilter
import com.quanetro.app.domain.location.RejectionReason
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Foreground GPS service that keeps tracking the active trip while the app
 * is in the background or the screen is off.
 */
class TrackingService : Service(), LocationListener {

    /**
     * This is set in onCreate, before any command or fix can arrive. Every coroutine that writes
     * points, totals or events reads it.
     */
    private lateinit var database: AppDatabase
    private var locationManager: LocationManager? = null
    /**
     * The SupervisorJob keeps one failed write from cancelling the scope, so later fixes still get
     * stored. onDestroy cancels the scope, and with it any write that is still pending.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * This stays null until a START arrives with a trip id. While it is null, fixes are not stored
     * and recordTripEvent writes nothing.
     */
    private var tripId: String? = null
    /**
     * Holds the last counted fix, which is the anchor for the next distance step. START and RESUME
     * clear it, so the first counted fix after either one adds no distance and only becomes the
     * new anchor.
     */
    private var lastGeoPoint: GeoPoint? = null
    /**
     * The running metered distance of the current trip. Only START resets it, so it carries across
     * pause and resume.
     */
    private var distanceMeters: Double = 0.0
    private var paused: Boolean = false
    /** True from a stationary fix to the next counted one: that stretch is one waiting period. */
    private var waitingOpen: Boolean = false
    /**
     * Holds the rates from the START intent. It is null before the first START, and then no totals
     * or waiting fares are produced.
     */
    private var fareConfig: FareConfigSnapshot? = null
    /**
     * The interval of the current GPS request. updateLocationRequests compares only this value, so
     * it must follow whatever was last requested.
     */
    private var minIntervalMs: Long = 1000L

    /**
     * Re-registers the listener only when the interval changes, so the calls made on every fix
     * leave the request alone while the mode stays the same. Removing first keeps a single
     * registration for this listener.
     */
    private fun updateLocationRequests(minDistanceMeters: Float, minTimeMs: Long) {
        if (minIntervalMs == minTimeMs) return
        minIntervalMs = minTimeMs
        try {
            locationManager?.removeUpdates(this)
            locationManager?.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                minTimeMs,
                minDistanceMeters,
                this
            )
        } catch (e: SecurityException) {
            // This is thrown when location permission is missing. The error is kept as a trip
            // event instead of crashing the service.
            recordTripEvent("PERMISSION_ERROR", e.message)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        database = AppDatabase.getInstance(this)
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as when the system restarts a sticky service, leaves all state untouched
        // and keeps the service sticky.
        val action = intent?.action ?: return START_STICKY

        when (action) {
            ACTION_START -> {
                // Without a trip id, nothing is reset and the system is told not to restart the
                // service.
                val id = intent.getStringExtra(EXTRA_TRIP_ID) ?: return START_NOT_STICKY
                // These defaults apply only when an extra is absent; start always sends all three.
                val baseFare = intent.getLongExtra(EXTRA_BASE_FARE, 1500L)
                val pricePerKm = intent.getLongExtra(EXTRA_PRICE_PER_KM, 1000L)
                val minFare = intent.getLongExtra(EXTRA_MINIMUM_FARE, 2000L)

                tripId = id
                fareConfig = FareConfigSnapshot(baseFare, pricePerKm, minimumFare = minFare)
                distanceMeters = 0.0
                paused = false
                lastGeoPoint = null
                waitingOpen = false

                // This must follow startForegroundService quickly. The location type lets the
                // service keep receiving GPS while in the background.
                ServiceCompat.startForeground(this, NOTIFICATION_ID, buildNotification("ခရီးစဉ် စတင်နေပါသည်...", "0.00 km  •  0 ကျပ်"), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)

                // This matches the request below, so the next updateLocationRequests call with a
                // 1000 ms interval is skipped instead of re-registering.
                minIntervalMs = 1000L
                try {
                    locationManager?.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        1000L,
                        1f,
                        this
                    )
                } catch (e: SecurityException) {
                    recordTripEvent("PERMISSION_ERROR", e.message)
                }
            }

            ACTION_PAUSE -> {
                paused = true
                // The paused flag is also passed to GpsFilter with each fix.
                updateLocationRequests(2.5f, 3500L)
                recordTripEvent("PAUSE", "Trip paused by driver")
                showNotification("ခရီးစဉ် ခေတ္တရပ်ထားပါသည်", "${String.format("%.2f", distanceMeters / 1000.0)} km")
            }

            ACTION_RESUME -> {
                paused = false
                updateLocationRequests(1.0f, 1000L)
                // Clearing the anchor keeps the distance covered while paused out of the meter.
                lastGeoPoint = null
                recordTripEvent("RESUME", "Trip resumed by driver")
                showNotification("ခရီးစဉ် စတင်နေပါသည်...", "${String.format("%.2f", distanceMeters / 1000.0)} km")
            }

            ACTION_UPDATE_STATUS -> {
                val title = intent.getStringExtra(EXTRA_NOTIF_TITLE) ?: "ခရီးစဉ် စတင်နေပါသည်..."
                val content = intent.getStringExtra(EXTRA_NOTIF_CONTENT) ?: ""
                // An empty content leaves the current notification as it is.
                if (content.isNotEmpty()) {
                    showNotification(title, content)
                }
            }

            ACTION_STOP -> {
                locationManager?.removeUpdates(this)
                // STOP_FOREGROUND_REMOVE also takes the notification down.
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }
        }

        return START_STICKY
    }

    override fun onLocationChanged(location: Location) {
        // Speed in m/s times 3.6 gives km/h. Below 1.5 km/h, or while paused, the slow rate is
        // used (3.5 s, 2.5 m); at 2.0 km/h and above, the fast rate is used (1 s, 1 m). For
        // example, 0.5 m/s gives 1.8 km/h, which matches neither case, so the current rate stays
        // and does not flip back and forth around one speed.
        val speedKmh = if (location.hasSpeed()) (location.speed * 3.6) else 0.0
        val shouldKeepReducedTracking = paused || speedKmh < 1.5

        if (shouldKeepReducedTracking) {
            updateLocationRequests(2.5f, 3500L)
        } else if (speedKmh >= 2.0) {
            updateLocationRequests(1.0f, 1000L)
        }

        // Location.isMock exists from API 31; older releases use the deprecated property.
        val isFromMockProvider = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            location.isMock
        } else {
            @Suppress("DEPRECATION")
            location.isFromMockProvider
        }

        // Fixes that arrive without a trip still adjust the request rate above, but they are not
        // evaluated or stored.
        val activeTripId = tripId ?: return
        val point = GeoPoint(
            latitude = location.latitude,
            longitude = location.longitude,
            timestamp = location.time,
            accuracy = location.accuracy,
            speed = if (location.hasSpeed()) location.speed else 0f,
            altitude = if (location.hasAltitude()) location.altitude else null,
            isMock = isFromMockProvider
        )

        val evaluation = GpsFilter.evaluateMovement(point, lastGeoPoint, paused)

        // A mock fix stores no point and changes neither the anchor, the distance nor the waiting
        // flag.
        if (evaluation.isMock) {
            recordTripEvent("MOCK_LOCATION_BLOCKED", "Mock location provider detected and rejected")
            return
        }

        // Only a valid, moving fix with a non-negative step counts toward the fare.
        val shouldPersist = evaluation.isValid && !evaluation.isStationary && evaluation.deltaMeters >= 0.0
        // The anchor, the distance and the waiting period change here, on the main thread that
        // evaluates the next fix, as the database work below may still run when that fix comes.
        val anchor = lastGeoPoint
        val waitingWasOpen = waitingOpen
        // The flag opens on a stationary fix, stays open through any later uncounted fix and
        // closes on the next counted one. For example, the sequence stationary, jitter,
        // stationary, counted gives true, true, true, false.
        waitingOpen = !shouldPersist && (waitingOpen || evaluation.isStationary)
        if (shouldPersist) {
            // With no anchor the step is ignored, so the first counted fix only sets the start
            // point.
            if (anchor != null) distanceMeters += evaluation.deltaMeters
            lastGeoPoint = point
        }

        serviceScope.launch {
            if (shouldPersist) {
                database.reportDao().insertPoint(
                    LocalTripPoint(
                        tripId = activeTripId,
                        latitude = point.latitude,
                        longitude = point.longitude,
                        timestamp = point.timestamp,
                        accuracy = point.accuracy,
                        speed = point.speed,
                        altitude = point.altitude,
                        acceptedForFareCalculation = true
                    )
                )

                // Totals are refreshed only when a distance step was added, not for the fix that
                // just set the anchor.
                if (anchor != null) {
                    val currentConfig = fareConfig
                    if (currentConfig != null) {
                        // For example, 2350 m gives 2.35 km, which is stored and shown; the fare
                        // calculation takes the metres.
                        val distanceKm = distanceMeters / 1000.0
                        // The fare is computed from the full running distance each time, not added
                        // up step by step.
                        val fareBreakdown = FareCalculator.calculate(distanceMeters, currentConfig)

                        database.tripDao().updateTotals(
                            tripId = activeTripId,
                            distanceKm = distanceKm,
                            totalFare = fareBreakdown.totalFare
                        )

                        // Notifications are posted from the main thread.
                        withContext(Dispatchers.Main) {
                            showNotification(
                                "ခရီးစဉ် တည်တံ့စွာ မွေ့ဆောင်နေပါသည်",
                                "${String.format("%.2f", distanceKm)} km  •  ${fareBreakdown.totalFare} ကျပ်"
                            )
                        }
                    }
                }
            } else if (evaluation.isStationary) {
                val currentConfig = fareConfig
                // Each stationary fix inserts a waiting point; the first of a stop also opens its
                // waiting-period event.
                if (currentConfig != null && locationManager != null && point.timestamp > 0) {
                    val fareBreakdown = FareCalculator.calculate(distanceMeters, currentConfig)

                    database.reportDao().insertPoint(
                        LocalTripPoint(
                            tripId = activeTripId,
                            latitude = point.latitude,
                            longitude = point.longitude,
                            timestamp = point.timestamp,
                            accuracy = point.accuracy,
                            speed = point.speed,
                            altitude = point.altitude,
                            acceptedForFareCalculation = false
                        )
                    )

                    // waitingWasOpen was read before this fix changed the flag. So a stop of
                    // several stationary fixes yields one WAITING event, noted with the
                    // coordinates of its first fix.
                    if (!waitingWasOpen) database.tripEventDao().insertEvent(
                        LocalTripEvent(
                            tripId = activeTripId,
                            eventType = "WAITING",
                            timestamp = point.timestamp,
                            note = "${point.latitude},${point.longitude}"
                        )
                    )

                    // For example, a price per km of 1000 gives 1000 / 18 = 55.56, shown as 56.
                    val waitingFare = fareConfig?.let { c -> c.pricePerKm }?.let { perKm -> (perKm.toDouble() / 18.0).roundToLong() } ?: 0
                    withContext(Dispatchers.Main) {
                        showNotification(
                            "ရပ်နား နေပါသည် (စောင်းတန်း)",
                            "စုစုပေါင်း ${fareBreakdown.totalFare} ကျပ်  •  ရပ်နံ့ ${waitingFare} ကျပ်"
                        )
                    }
                }
            } else {
                // Any other reason, including none, is logged as a speed outlier.
                val rejectReason = when (evaluation.rejectionReason) {
                    RejectionReason.JITTER -> PointStatus.REJECTED_JITTER.name
                    RejectionReason.LOW_ACCURACY -> PointStatus.REJECTED_LOW_ACCURACY.name
                    RejectionReason.OUTLIER -> PointStatus.REJECTED_OUTLIER.name
                    RejectionReason.DUPLICATE_TIMESTAMP -> PointStatus.REJECTED_DUPLICATE_TIMESTAMP.name
                    RejectionReason.STATIONARY -> PointStatus.REJECTED_STATIONARY.name
                    else -> PointStatus.REJECTED_SPEED_OUTLIER.name
                }
                // The reason goes only to the debug log; the stored point does not record it.
                Log.d(TAG, "fix not counted: $rejectReason")

                // The point is stored as uncounted, so rejected fixes stay in the point log but
                // never move the fare.
                database.reportDao().insertPoint(
                    LocalTripPoint(
                        tripId = activeTripId,
                        latitude = point.latitude,
                        longitude = point.longitude,
                        timestamp = point.timestamp,
                        accuracy = point.accuracy,
                        speed = point.speed,
                        altitude = point.altitude,
                        acceptedForFareCalculation = false
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        // Removing updates first stops new fixes; cancelling the scope then drops writes that are
        // still running.
        locationManager?.removeUpdates(this)
        serviceScope.cancel()
        super.onDestroy()
    }

    private fun buildNotification(title: String, content: String): Notification {
        val intent = Intent(this, MainActivity::class.java)
        // Tapping the notification opens MainActivity. FLAG_IMMUTABLE meets the mutability flag
        // that Android 12 and later require.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        // On Android 8 and later, a channel with this id has to exist for the notification to
        // show.
        return NotificationCompat.Builder(this, "taxi_meter_tracking_channel")
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(android.R.drawable.ic_menu_mylocation)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
    }

    private fun showNotification(title: String, content: String) {
        // Posting under NOTIFICATION_ID replaces the foreground notification in place instead of
        // adding a new one.
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(NOTIFICATION_ID, buildNotification(title, content))
    }

    private fun recordTripEvent(eventType: String, details: String?) {
        val activeTripId = tripId ?: return
        // The event is written asynchronously with the wall-clock time of this call, not the time
        // of a GPS fix.
        serviceScope.launch {
            database.tripEventDao().insertEvent(
                LocalTripEvent(
                    tripId = activeTripId,
                    timestamp = System.currentTimeMillis(),
                    eventType = eventType,
                    note = details
                )
            )
        }
    }

    companion object {
        const val ACTION_START = "com.quanetro.app.action.START"
        const val ACTION_PAUSE = "com.quanetro.app.action.PAUSE"
        const val ACTION_RESUME = "com.quanetro.app.action.RESUME"
        const val ACTION_STOP = "com.quanetro.app.action.STOP"
        const val ACTION_UPDATE_STATUS = "com.quanetro.app.action.UPDATE_STATUS"

        const val EXTRA_TRIP_ID = "extra_trip_id"
        const val EXTRA_BASE_FARE = "extra_base_fare"
        const val EXTRA_PRICE_PER_KM = "extra_price_per_km"
        const val EXTRA_MINIMUM_FARE = "extra_minimum_fare"
        const val EXTRA_NOTIF_TITLE = "extra_notif_title"
        const val EXTRA_NOTIF_CONTENT = "extra_notif_content"
        /**
         * startForeground and notify share this id, so each update replaces the same notification.
         */
        private const val NOTIFICATION_ID = 1001
        private const val TAG = "TrackingService"

        /**
         * State code of a service that tracks no trip yet; the resume action reads it before it
         * sends RESUME, and nothing depends on its value.
         */
        const val DEFAULT_STATE = 0

        /** Starts tracking tripId in the foreground, pricing its distance with these rates. */
        @JvmStatic
        fun start(context: Context, tripId: String, baseFare: Long, pricePerKm: Long, minimumFare: Long) {
            val intent = Intent(context, TrackingService::class.java)
                .setAction(ACTION_START)
                .putExtra(EXTRA_TRIP_ID, tripId)
                .putExtra(EXTRA_BASE_FARE, baseFare)
                .putExtra(EXTRA_PRICE_PER_KM, pricePerKm)
                .putExtra(EXTRA_MINIMUM_FARE, minimumFare)
            // startForegroundService obliges the service to call startForeground soon afterwards,
            // which the START branch does.
            ContextCompat.startForegroundService(context, intent)
        }

        /** Replaces the text of the ongoing notification; the meter refreshes it as the fare moves. */
        @JvmStatic
        fun updateNotification(context: Context, title: String, content: String) {
            val intent = Intent(context, TrackingService::class.java)
                .setAction(ACTION_UPDATE_STATUS)
                .putExtra(EXTRA_NOTIF_TITLE, title)
                .putExtra(EXTRA_NOTIF_CONTENT, content)
            // The intent is delivered to onStartCommand, which ignores an empty content.
            context.startService(intent)
        }
    }
}
