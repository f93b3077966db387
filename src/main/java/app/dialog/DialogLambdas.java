package app.dialog;

/**
 * Each field is built once when the class loads and wraps the singleton taken in the statement
 * before it, so all callers share one instance.
 */
public abstract class DialogLambdas {
    public static final O.d_2 finishDialogContent;
    public static final O.d_2 pauseDialogContent;
    public static final O.d_2 resumeDialogContent;
    public static final O.d_2 startDialogContent;

    static {
        GpsWarningContent gpsWarningContent = GpsWarningContent.INSTANCE;
        startDialogContent = new O.d_2(false, -1265483176, gpsWarningContent);
        GpsDisabledContent gpsDisabledContent = GpsDisabledContent.INSTANCE;
        finishDialogContent = new O.d_2(false, -299920359, gpsDisabledContent);
        NotificationRequiredContent notificationRequiredContent = NotificationRequiredContent.INSTANCE;
        pauseDialogContent = new O.d_2(false, 942149825, notificationRequiredContent);
        NotificationPermissionContent notificationPermissionContent = NotificationPermissionContent.INSTANCE;
        resumeDialogContent = new O.d_2(false, 1135081026, notificationPermissionContent);
    }
}
