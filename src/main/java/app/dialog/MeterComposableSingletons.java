/*
 * Holds four shared ComposableLambda objects. Each is created once in the static initializer by
 * wrapping the INSTANCE singleton of a composable body, so every read of a field returns the same
 * object.
 */
package app.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class MeterComposableSingletons {
    public static final ComposableLambda copyDeviceIdIcon;
    public static final ComposableLambda blankLambda;
    public static final ComposableLambda placeholderLambda;
    public static final ComposableLambda copyLicenseKeyIcon;

    static {
        BlankComposable blankComposable = BlankComposable.INSTANCE;
        blankLambda = new ComposableLambdaImpl(461221707, false, blankComposable);
        PlaceholderComposable placeholderComposable = PlaceholderComposable.INSTANCE;
        placeholderLambda = new ComposableLambdaImpl(2060370765, false, placeholderComposable);
        CopyDeviceIdComposable copyDeviceIdComposable = CopyDeviceIdComposable.INSTANCE;
        copyDeviceIdIcon = new ComposableLambdaImpl(-755887057, false, copyDeviceIdComposable);
        CopyLicenseKeyComposable copyLicenseKeyComposable = CopyLicenseKeyComposable.INSTANCE;
        copyLicenseKeyIcon = new ComposableLambdaImpl(77534592, false, copyLicenseKeyComposable);
    }
}
