/*
 * Static table, built once when the class loads, that gives each listed TripStatus ordinal a fixed
 * case number from 1 to 5.
 */
package app.trips.ui;

import com.quanetro.app.core.model.TripStatus;

// Maps TripStatus ordinals to the case numbers used by switches over TripStatus.
public abstract class TripStatusOrdinalMap {
    public static final int[] $SwitchMap$com$quanetro$app$core$model$TripStatus;

    static {
        // The array is sized from values() so every ordinal has a slot, and any slot not assigned
        // below stays 0.
        int[] mapping = new int[TripStatus.values().length];
        // Each assignment has its own try, so a constant missing from TripStatus at run time
        // leaves only its own slot at 0 and the others are still filled.
        try {
            mapping[TripStatus.RUNNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TripStatus.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TripStatus.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TripStatus.CANCELLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TripStatus.IDLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quanetro$app$core$model$TripStatus = mapping;
    }
}
