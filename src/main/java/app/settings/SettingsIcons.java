package app.settings;

import lambdas.ComposeLambda;

/**
 * Shared ComposeLambda wrappers, created once at class load. The bodies they wrap are stateless
 * singletons, so every caller gets the same object. Several bodies draw identically but are
 * separate classes.
 */
public abstract class SettingsIcons {

    public static final ComposeLambda driverInfoIcon = new ComposeLambda(false, -2006171490, DriverInfoIconContent.INSTANCE);

    public static final ComposeLambda carNumberPlaceholder = new ComposeLambda(false, 1182892520, CarNumberPlaceholderContent.INSTANCE);

    public static final ComposeLambda alertInfoIcon = new ComposeLambda(false, 105932949, AlertInfoIconContent.INSTANCE);

    public static final ComposeLambda powerInfoIcon = new ComposeLambda(false, 1248280534, PowerInfoIconContent.INSTANCE);

    public static final ComposeLambda batteryInfoIcon = new ComposeLambda(false, 152705163, BatteryInfoIconContent.INSTANCE);

    public static final ComposeLambda printerInfoIcon = new ComposeLambda(false, 1838488178, PrinterInfoIconContent.INSTANCE);

    public static final ComposeLambda printerRefreshIcon = new ComposeLambda(false, -992499671, RefreshIconContent.INSTANCE);

    public static final ComposeLambda offlineMapInfoIcon = new ComposeLambda(false, -761991592, OfflineMapInfoIconContent.INSTANCE);

    public static final ComposeLambda themeInfoIcon = new ComposeLambda(false, 1522703578, ThemeInfoIconContent.INSTANCE);

    public static final ComposeLambda copyDeviceIdIcon = new ComposeLambda(false, 297134866, CopyIconContent.INSTANCE);
}
