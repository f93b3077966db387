package app.dialog;

/**
 * Field names do not match contents: start holds the blank label, stop the placeholder, resume
 * copy device ID, and pause copy license key.
 */
public abstract class MeterComposableSingletons {
    public static final O.d_2 lambdaResumeDialog;
    public static final O.d_2 lambdaStartDialog;
    public static final O.d_2 lambdaStopDialog;
    public static final O.d_2 lambdaPauseDialog;

    static {
        BlankComposable blankComposable = BlankComposable.INSTANCE;
        lambdaStartDialog = new O.d_2(false, 461221707, blankComposable);
        PlaceholderComposable placeholderComposable = PlaceholderComposable.INSTANCE;
        lambdaStopDialog = new O.d_2(false, 2060370765, placeholderComposable);
        CopyDeviceIdComposable copyDeviceIdComposable = CopyDeviceIdComposable.INSTANCE;
        lambdaResumeDialog = new O.d_2(false, -755887057, copyDeviceIdComposable);
        CopyLicenseKeyComposable copyLicenseKeyComposable = CopyLicenseKeyComposable.INSTANCE;
        lambdaPauseDialog = new O.d_2(false, 77534592, copyLicenseKeyComposable);
    }
}
