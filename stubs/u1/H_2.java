package u1;

import android.content.Context;

import androidx.work.WorkManager;

/**
 * Stand-in for androidx.work.impl.WorkManagerImpl (R8 name u1.H_2): N0 is getInstance(context).
 */
public final class H_2 {
    public final WorkManager workManager;

    private H_2(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static H_2 N0(Context context) {
        return new H_2(WorkManager.getInstance(context));
    }
}
