package u1;

import androidx.work.ExistingPeriodicWorkPolicy;

import app.trip.ui.C_2;

import java.util.List;

/**
 * Stand-in for androidx.work.impl.WorkContinuationImpl (R8 name u1.y_2), as WorkManager's
 * enqueueUniquePeriodicWork builds it. R8 passes the policy as its enum ordinal plus one, so 1 is
 * REPLACE and 2 is KEEP. Z() is enqueue(): the one request is enqueued as unique periodic work.
 */
public final class y_2 {
    private final H_2 workManager;
    private final String name;
    private final int policy;
    private final List<C_2> requests;

    public y_2(H_2 workManager, String name, int policy, List<C_2> requests) {
        this.workManager = workManager;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }

    public void Z() {
        ExistingPeriodicWorkPolicy existing = policy == 1 ? ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE : ExistingPeriodicWorkPolicy.KEEP;
        for (C_2 request : requests) {
            workManager.workManager.enqueueUniquePeriodicWork(name, existing, request.request);
        }
    }
}
