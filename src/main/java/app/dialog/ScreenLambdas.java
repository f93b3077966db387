package app.dialog;

/**
 * Each lambda is created once at class load. Each numeric key is distinct from the others.
 */
public abstract class ScreenLambdas {
    public static final O.d_2 closeIcon;
    public static final O.d_2 allowButtonLabel;
    public static final O.d_2 galleryButtonContent;

    static {
        closeIcon = new O.d_2(false, 681915446, CloseButtonContent.INSTANCE);
        allowButtonLabel = new O.d_2(false, 1898082437, AllowButtonLabelContent.INSTANCE);
        galleryButtonContent = new O.d_2(false, -902885659, QrCodeButtonContent.INSTANCE);
    }
}
