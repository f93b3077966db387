package app.work.db;

import kotlin.jvm.internal.Intrinsics;

public final class WorkName {
    public final String name;
    public final String workSpecId;

    public WorkName(final String name, final String workSpecId) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        // Only name goes through Intrinsics.checkNotNullParameter; workSpecId is stored as given.
        this.workSpecId = workSpecId;
    }
}
