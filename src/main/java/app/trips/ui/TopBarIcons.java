/*
 * Holds three composable lambdas for a top bar, each wrapping one of the stateless icon
 * singletons. They are created once, when the class is initialised.
 */
package app.trips.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TopBarIcons {
    public static final ComposableLambda backIconLambda;
    public static final ComposableLambda closeIconLambda;
    public static final ComposableLambda closeButtonLambda;

    static {
        BackIcon backIcon = BackIcon.INSTANCE;
        // Each wrapper gets its own fixed key. The wrapped objects have no instance fields, so one
        // instance serves every use.
        backIconLambda = new ComposableLambdaImpl(-1232714589, false, backIcon);
        CloseButton closeButton = CloseButton.INSTANCE;
        // closeIconLambda wraps CloseButton and closeButtonLambda wraps CloseActionButton, and
        // both draw the same close icon.
        closeIconLambda = new ComposableLambdaImpl(1491225277, false, closeButton);
        CloseActionButton closeActionButton = CloseActionButton.INSTANCE;
        closeButtonLambda = new ComposableLambdaImpl(828986996, false, closeActionButton);
    }
}
