/*
 * Each field pairs a content body with a fixed integer key and false, and callers run it as a
 * two-argument function of composer and flags; PrinterSettingsCard's header invokes
 * printerInfoIcon and printerRefreshIcon this way with currentComposer and 0.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Shared ComposableLambda wrappers, created once at class load. The bodies they wrap are stateless
 * singletons, so every caller gets the same object. Several bodies draw identically but are
 * separate classes.
 */
public abstract class SettingsIcons {

    public static final ComposableLambda driverInfoIcon = new ComposableLambdaImpl(-2006171490, false, DriverInfoIconContent.INSTANCE);

    public static final ComposableLambda carNumberPlaceholder = new ComposableLambdaImpl(1182892520, false, CarNumberPlaceholderContent.INSTANCE);

    public static final ComposableLambda alertInfoIcon = new ComposableLambdaImpl(105932949, false, AlertInfoIconContent.INSTANCE);

    public static final ComposableLambda powerInfoIcon = new ComposableLambdaImpl(1248280534, false, PowerInfoIconContent.INSTANCE);

    public static final ComposableLambda batteryInfoIcon = new ComposableLambdaImpl(152705163, false, BatteryInfoIconContent.INSTANCE);

    /**
     * Called with flags 0, PrinterInfoIconContent's check gives 0 & 11 = 0, not 2, so it always
     * draws the 16-size Info icon rather than skipping.
     */
    public static final ComposableLambda printerInfoIcon = new ComposableLambdaImpl(1838488178, false, PrinterInfoIconContent.INSTANCE);

    /**
     * The printer header's refresh button draws through this field, whose body is
     * RefreshIconContent.
     */
    public static final ComposableLambda printerRefreshIcon = new ComposableLambdaImpl(-992499671, false, RefreshIconContent.INSTANCE);

    public static final ComposableLambda offlineMapInfoIcon = new ComposableLambdaImpl(-761991592, false, OfflineMapInfoIconContent.INSTANCE);

    public static final ComposableLambda themeInfoIcon = new ComposableLambdaImpl(1522703578, false, ThemeInfoIconContent.INSTANCE);

    public static final ComposableLambda copyDeviceIdIcon = new ComposableLambdaImpl(297134866, false, CopyIconContent.INSTANCE);
}
