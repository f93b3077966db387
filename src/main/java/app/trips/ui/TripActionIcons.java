package app.trips.ui;

import composable.ComposeLambda;

/**
 * One shared wrapper per trip action icon, created at class load. Each wraps a stateless INSTANCE,
 * so sharing them across rows carries no per-row data.
 */
public abstract class TripActionIcons {
    public static final ComposeLambda deleteButtonLambda;
    public static final ComposeLambda cancelButtonLambda;
    public static final ComposeLambda multiSelectIconLambda;
    public static final ComposeLambda deleteSingleTripButtonLambda;

    static {
        DeleteButton deleteButton = DeleteButton.INSTANCE;
        deleteButtonLambda = new ComposeLambda(false, -1652836470, deleteButton);
        CancelButton cancelButton = CancelButton.INSTANCE;
        cancelButtonLambda = new ComposeLambda(false, 1806093299, cancelButton);
        MultiSelectIcon multiSelectIcon = MultiSelectIcon.INSTANCE;
        multiSelectIconLambda = new ComposeLambda(false, -1268483739, multiSelectIcon);
        DeleteSingleTripButton deleteSingleTripButton = DeleteSingleTripButton.INSTANCE;
        deleteSingleTripButtonLambda = new ComposeLambda(false, 993127565, deleteSingleTripButton);
    }
}
