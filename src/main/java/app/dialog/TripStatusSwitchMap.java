/*
 * Maps each TripStatus ordinal to a fixed case number for switch statements, from IDLE as 1
 * through RUNNING as 4 to PAUSED as 5, built once when the class loads. Each assignment has its
 * own try block, so a constant missing at run time leaves only its slot at 0 without failing class
 * initialization.
 */
package app.dialog;

import com.quanetro.app.core.model.TripStatus;

public abstract class TripStatusSwitchMap {
    /**
     * Indexed by ordinal(). For example, TripStatus.RUNNING.ordinal() looks up 4, and a slot
     * holding 0 means no case.
     */
    public static final int[] $SwitchMap$com$quanetro$app$core$model$TripStatus;

    static {
        int[] map = new int[TripStatus.values().length];
        try {
            map[TripStatus.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[TripStatus.COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[TripStatus.CANCELLED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[TripStatus.RUNNING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[TripStatus.PAUSED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$quanetro$app$core$model$TripStatus = map;
    }
}
