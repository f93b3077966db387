package app.trips.ui;

import composable.ComposeLambda;

/**
 * Holds one wrapper per top bar icon. Each is built once at class load and shared by every use.
 */
public abstract class TopBarIcons {
    public static final ComposeLambda backIconLambda;
    public static final ComposeLambda closeIconLambda;
    public static final ComposeLambda closeButtonLambda;

    static {
        BackIcon backIcon = BackIcon.INSTANCE;
        backIconLambda = new ComposeLambda(false, -1232714589, backIcon);
        CloseButton closeButton = CloseButton.INSTANCE;
        closeIconLambda = new ComposeLambda(false, 1491225277, closeButton);
        CloseActionButton closeActionButton = CloseActionButton.INSTANCE;
        closeButtonLambda = new ComposeLambda(false, 828986996, closeActionButton);
    }
}
