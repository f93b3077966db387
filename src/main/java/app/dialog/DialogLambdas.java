package app.dialog;

/**
 * Each field is built once when the class loads and wraps the singleton taken in the statement
 * before it, so all callers share one instance.
 */
public abstract class DialogLambdas {
    public static final O.d_2 gpsDialogText;
    public static final O.d_2 notificationDialogTitle;
    public static final O.d_2 notificationDialogText;
    public static final O.d_2 gpsDialogTitle;

    static {
        GpsWarningContent gpsWarningContent = GpsWarningContent.INSTANCE;
        gpsDialogTitle = new O.d_2(false, -1265483176, gpsWarningContent);
        GpsDisabledContent gpsDisabledContent = GpsDisabledContent.INSTANCE;
        gpsDialogText = new O.d_2(false, -299920359, gpsDisabledContent);
        NotificationRequiredContent notificationRequiredContent = NotificationRequiredContent.INSTANCE;
        notificationDialogTitle = new O.d_2(false, 942149825, notificationRequiredContent);
        NotificationPermissionContent notificationPermissionContent = NotificationPermissionContent.INSTANCE;
        notificationDialogText = new O.d_2(false, 1135081026, notificationPermissionContent);
    }
}
