package app.trip.ui;

import androidx.work.PeriodicWorkRequest;

import com.quanetro.app.data.local.worker.DatabaseMaintenanceWorker;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for androidx.work.PeriodicWorkRequest.Builder (R8 name app.trip.ui.v_2). R8 folded the
 * worker class and the repeat count into the constructor; they are put back here: the request runs
 * DatabaseMaintenanceWorker once per time unit. a() is build().
 */
public final class v_2 {
    private final PeriodicWorkRequest.Builder builder;

    public v_2(TimeUnit unit) {
        this.builder = new PeriodicWorkRequest.Builder(DatabaseMaintenanceWorker.class, 1, unit);
    }

    public C_2 a() {
        return new C_2(builder.build());
    }
}
