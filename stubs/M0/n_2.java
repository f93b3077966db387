package M0;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Stand-in for androidx.core.app.NotificationManagerCompat (R8 name M0.n_2) as the app
 * uses it: built from a context (NotificationManagerCompat.from), with a the platform
 * NotificationManager it holds (mNotificationManager).
 */
public final class n_2 {
    public final NotificationManager a;

    public n_2(Context context) {
        this.a = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
