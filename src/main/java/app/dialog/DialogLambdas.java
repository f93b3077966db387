/*
 * Builds four shared composable lambdas once, in the static initializer. Each lambda wraps the
 * singleton INSTANCE of a content class under a fixed integer key and is created with tracked set
 * to false. Callers read the public static fields, so every use shares the same four objects.
 */
package app.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DialogLambdas {
    public static final ComposableLambda gpsDialogText;
    public static final ComposableLambda notificationDialogTitle;
    public static final ComposableLambda notificationDialogText;
    public static final ComposableLambda gpsDialogTitle;

    static {
        GpsWarningContent gpsWarningContent = GpsWarningContent.INSTANCE;
        // gpsDialogTitle wraps GpsWarningContent, while gpsDialogText below wraps
        // GpsDisabledContent.
        gpsDialogTitle = new ComposableLambdaImpl(-1265483176, false, gpsWarningContent);
        GpsDisabledContent gpsDisabledContent = GpsDisabledContent.INSTANCE;
        gpsDialogText = new ComposableLambdaImpl(-299920359, false, gpsDisabledContent);
        NotificationRequiredContent notificationRequiredContent = NotificationRequiredContent.INSTANCE;
        notificationDialogTitle = new ComposableLambdaImpl(942149825, false, notificationRequiredContent);
        NotificationPermissionContent notificationPermissionContent = NotificationPermissionContent.INSTANCE;
        notificationDialogText = new ComposableLambdaImpl(1135081026, false, notificationPermissionContent);
    }
}
