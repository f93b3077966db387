package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Notification
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import androidx.annotation.RequiresApi

/**
 * The app's two notification channels, built by QuaneTroApplication at start (API 26 and later):
 * the quiet one for the ongoing tracking notification that TrackingService posts, and the loud
 * one for the movement alerts (ids 9001 and 9002) that must reach a driver who is not looking.
 */
@RequiresApi(26)
object NotificationChannels {
    /** TrackingService posts its foreground notification on this channel. */
    const val TRACKING_CHANNEL_ID = "taxi_meter_tracking_channel"

    /** The movement alerts (paused or waiting while the car moves) are posted on this channel. */
    const val ALERT_CHANNEL_ID = "taxi_meter_movement_alert_channel"

    /** On, off, on, off: two firm pulses that read as an alert rather than a message. */
    @JvmField
    val ALERT_VIBRATION: LongArray = longArrayOf(0L, 500L, 250L, 500L)

    private var alertSound: Uri? = null
    private var alertAudio: AudioAttributes? = null

    /**
     * Resolves the alert sound and the audio attributes it plays with, once; the application calls
     * it before building each channel.
     */
    @JvmStatic
    fun prepare() {
        if (alertSound == null) {
            alertSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }
        if (alertAudio == null) {
            alertAudio = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        }
    }

    /** The tracking channel: low importance, so the ongoing notification never makes a sound. */
    @JvmStatic
    fun createDefaultChannel(): NotificationChannel =
        NotificationChannel(TRACKING_CHANNEL_ID, "Taxi meter tracking", NotificationManager.IMPORTANCE_LOW).apply {
            description = "Shows the running trip while the meter tracks it in the background"
        }

    /**
     * Settles channel as the silent, badge-free channel of an ongoing notification that stays
     * readable on the lock screen.
     */
    @JvmStatic
    fun registerChannel(channel: NotificationChannel) {
        channel.setSound(null, null)
        channel.enableVibration(false)
        channel.setShowBadge(false)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }

    /** The movement-alert channel: high importance, so the alert pops up over other apps. */
    @JvmStatic
    fun createAlertChannel(): NotificationChannel =
        NotificationChannel(ALERT_CHANNEL_ID, "Movement alerts", NotificationManager.IMPORTANCE_HIGH).apply {
            description = "Warns when the car moves while the meter is paused or waiting"
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }

    /** Gives channel the notification sound, played as an event notification. */
    @JvmStatic
    fun configureSound(channel: NotificationChannel) {
        prepare()
        channel.setSound(alertSound, alertAudio)
    }

    /** Gives channel the alert vibration pattern. */
    @JvmStatic
    fun configureVibration(channel: NotificationChannel) {
        channel.enableVibration(true)
        channel.vibrationPattern = ALERT_VIBRATION
    }
}
