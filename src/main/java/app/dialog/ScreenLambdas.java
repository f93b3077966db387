/*
 * Builds three composable lambdas once in the static initializer, so every user shares the same
 * wrappers. Each has its own fixed integer key and false as its second argument, and
 * galleryButtonContent wraps QrCodeButtonContent.INSTANCE.
 */
package app.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenLambdas {
    public static final ComposableLambda closeIcon;
    public static final ComposableLambda allowButtonLabel;
    public static final ComposableLambda galleryButtonContent;

    static {
        closeIcon = new ComposableLambdaImpl(681915446, false, CloseButtonContent.INSTANCE);
        allowButtonLabel = new ComposableLambdaImpl(1898082437, false, AllowButtonLabelContent.INSTANCE);
        galleryButtonContent = new ComposableLambdaImpl(-902885659, false, QrCodeButtonContent.INSTANCE);
    }
}
