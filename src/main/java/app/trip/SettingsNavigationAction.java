/*
 * A Function0 click handler whose operation number picks one of three actions. Operation 0 clears
 * the movement alert and cancels its two notifications. Operation 1 closes the GPS-disabled dialog
 * and opens the system location settings. Any other value closes the notification-disabled dialog
 * and opens this app's notification settings. The state is cleared before anything is launched, so
 * the dialog closes even when the launch fails.
 */
package app.trip;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;
import app.trip.query.MovementAlertsKt;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsNavigationAction implements Function0 {
    public final int operation;
    public final Context context;
    /**
     * Holds a nullable alert for operation 0 and a Boolean dialog flag for the other operations.
     * The caller must pass the state that matches the operation.
     */
    public final MutableState alertState;

    public SettingsNavigationAction(Context context, MutableState alertState, int operation) {
        this.operation = operation;
        this.context = context;
        this.alertState = alertState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int operation = this.operation;
        MutableState mutableState = this.alertState;
        Context context = this.context;
        switch (operation) {
            case 0:
                // Dismiss the movement alert and its notifications
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(mutableState, "$activeMovementAlert$delegate");
                mutableState.setValue(null);
                Object systemService = context.getSystemService("notification");
                // If the service is missing or of another type, the result is null and both
                // cancels are skipped, while the alert state is still cleared.
                NotificationManager notificationManager = systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
                if (notificationManager != null) {
                    // Both IDs are cancelled by this one dismissal. They must equal the IDs used
                    // when those notifications were posted.
                    notificationManager.cancel(MovementAlertsKt.PAUSED_ALERT_ID);
                }
                if (notificationManager != null) {
                    notificationManager.cancel(MovementAlertsKt.WAITING_ALERT_ID);
                }
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(mutableState, "$showGpsDisabledDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                // Any exception, such as no activity handling the settings action, is swallowed,
                // leaving the dialog closed with nothing opened.
                try {
                    context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                } catch (Exception unused) {
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(mutableState, "$showNotificationDisabledDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                try {
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    // The package extra makes the settings screen open on this app's own
                    // notification page.
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    context.startActivity(intent);
                } catch (Exception unused2) {
                }
                return unit;
        }
    }
}
