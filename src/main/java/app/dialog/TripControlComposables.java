package app.dialog;

public abstract class TripControlComposables {
    public static final O.d_2 closeLabel;
    public static final O.d_2 tripBlockedTitle;

    static {
        CloseLabelComposable closeLabelComposable = CloseLabelComposable.INSTANCE;
        closeLabel = new O.d_2(false, 324816706, closeLabelComposable);
        LicenseNoticeComposable licenseNoticeComposable = LicenseNoticeComposable.INSTANCE;
        tripBlockedTitle = new O.d_2(false, -549704979, licenseNoticeComposable);
    }
}
