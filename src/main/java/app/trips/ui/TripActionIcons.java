/*
 * Holds four composable lambdas for trip actions, built once in the static initialiser around the
 * DeleteButton, CancelButton, MultiSelectIcon and DeleteSingleTripButton singletons.
 */
package app.trips.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TripActionIcons {
    public static final ComposableLambda deleteButtonLambda;
    public static final ComposableLambda cancelButtonLambda;
    public static final ComposableLambda multiSelectIconLambda;
    public static final ComposableLambda deleteSingleTripButtonLambda;

    static {
        DeleteButton deleteButton = DeleteButton.INSTANCE;
        // Each lambda gets its own fixed key, and all wrapped singletons are stateless.
        deleteButtonLambda = new ComposableLambdaImpl(-1652836470, false, deleteButton);
        CancelButton cancelButton = CancelButton.INSTANCE;
        cancelButtonLambda = new ComposableLambdaImpl(1806093299, false, cancelButton);
        MultiSelectIcon multiSelectIcon = MultiSelectIcon.INSTANCE;
        // Wrapping MultiSelectIcon here does not build its vector; that happens in its own invoke,
        // while IconCache.checklistIcon is still null.
        multiSelectIconLambda = new ComposableLambdaImpl(-1268483739, false, multiSelectIcon);
        DeleteSingleTripButton deleteSingleTripButton = DeleteSingleTripButton.INSTANCE;
        deleteSingleTripButtonLambda = new ComposableLambdaImpl(993127565, false, deleteSingleTripButton);
    }
}
