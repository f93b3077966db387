package app.dialog;

public abstract class MeterComposableSingletons {
    public static final O.d_2 copyDeviceIdIcon;
    public static final O.d_2 blankLambda;
    public static final O.d_2 placeholderLambda;
    public static final O.d_2 copyLicenseKeyIcon;

    static {
        BlankComposable blankComposable = BlankComposable.INSTANCE;
        blankLambda = new O.d_2(false, 461221707, blankComposable);
        PlaceholderComposable placeholderComposable = PlaceholderComposable.INSTANCE;
        placeholderLambda = new O.d_2(false, 2060370765, placeholderComposable);
        CopyDeviceIdComposable copyDeviceIdComposable = CopyDeviceIdComposable.INSTANCE;
        copyDeviceIdIcon = new O.d_2(false, -755887057, copyDeviceIdComposable);
        CopyLicenseKeyComposable copyLicenseKeyComposable = CopyLicenseKeyComposable.INSTANCE;
        copyLicenseKeyIcon = new O.d_2(false, 77534592, copyLicenseKeyComposable);
    }
}
