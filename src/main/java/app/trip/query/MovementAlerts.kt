package app.trip.query

import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.core.app.NotificationCompat
import app.notification.NotificationChannels

/**
 * The movement alerts: the car moves while the meter is paused (notification 9001) or while
 * waiting time runs (9002). Both go to the loud alert channel, so they reach a driver who is not
 * looking at the screen; MovementAlertHandler spaces them at least 10 s apart, and dismissing the
 * alert on the meter cancels both ids.
 */
const val PAUSED_ALERT_ID = 9001
const val WAITING_ALERT_ID = 9002

fun Context.showPausedMovementAlert() = postMovementAlert(
    PAUSED_ALERT_ID,
    "The car is moving while the meter is paused",
    "Resume the trip to meter this distance.",
)

fun Context.showWaitingMovementAlert() = postMovementAlert(
    WAITING_ALERT_ID,
    "The car is moving while waiting time runs",
    "Stop the waiting time to meter this distance.",
)

/** Sound and vibration in the app itself, for a driver who has the notification muted. */
fun Context.playAlertFeedback() {
    try {
        RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))?.play()
    } catch (e: RuntimeException) {
        // No ringtone available: the vibration below still warns the driver.
    }
    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)?.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }
    vibrator?.vibrate(VibrationEffect.createWaveform(NotificationChannels.ALERT_VIBRATION, -1))
}

private fun Context.postMovementAlert(id: Int, title: String, text: String) {
    val notification = NotificationCompat.Builder(this, NotificationChannels.ALERT_CHANNEL_ID)
        .setSmallIcon(android.R.drawable.ic_dialog_alert)
        .setContentTitle(title)
        .setContentText(text)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setCategory(NotificationCompat.CATEGORY_ALARM)
        // Before API 26 the channel's sound and vibration don't exist, so the notification carries
        // them itself.
        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        .setVibrate(NotificationChannels.ALERT_VIBRATION)
        .setAutoCancel(true)
        .build()
    try {
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(id, notification)
    } catch (e: SecurityException) {
        // Notifications not permitted: the alert on the meter screen still shows.
    }
}
