package app.trip.ui;

import androidx.work.PeriodicWorkRequest;

/**
 * Stand-in for androidx.work.PeriodicWorkRequest (R8 name app.trip.ui.C_2): holds the built request
 * until u1.y_2 enqueues it.
 */
public final class C_2 {
    public final PeriodicWorkRequest request;

    public C_2(PeriodicWorkRequest request) {
        this.request = request;
    }
}
