package M0;

import android.app.NotificationManager;

/**
 * Stand-in for androidx.core.app.NotificationManagerCompat.Api24Impl (R8 name M0.m_2): a is
 * areNotificationsEnabled(NotificationManager), the check NotificationManagerCompat makes from
 * API 24 on.
 */
public final class m_2 {
    private m_2() {
    }

    public static boolean a(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }
}
