package app.dialog;

public abstract class TripControlComposables {
    /**
     * lambdaPause holds the Close label and lambdaResume the license notice.
     */
    public static final O.d_2 lambdaPause;
    public static final O.d_2 lambdaResume;

    static {
        CloseLabelComposable closeLabelComposable = CloseLabelComposable.INSTANCE;
        lambdaPause = new O.d_2(false, 324816706, closeLabelComposable);
        LicenseNoticeComposable licenseNoticeComposable = LicenseNoticeComposable.INSTANCE;
        lambdaResume = new O.d_2(false, -549704979, licenseNoticeComposable);
    }
}
