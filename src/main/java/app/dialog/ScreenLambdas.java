package app.dialog;

/**
 * Each lambda is created once at class load. Each numeric key is distinct from the others.
 */
public abstract class ScreenLambdas {
    public static final O.d_2 stateLambda;
    public static final O.d_2 gpsLambda;
    public static final O.d_2 galleryLambda;

    static {
        stateLambda = new O.d_2(false, 681915446, CloseButtonContent.INSTANCE);
        gpsLambda = new O.d_2(false, 1898082437, ButtonContent.INSTANCE);
        galleryLambda = new O.d_2(false, -902885659, QrCodeButtonContent.INSTANCE);
    }
}
