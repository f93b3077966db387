package app.work.db;

public final class WorkName {
    public final String name;
    public final String workSpecId;

    public WorkName(final String name, final String workSpecId) {
        R0.a.v(name, "name");
        this.name = name;
        // Only name goes through R0.a.v; workSpecId is stored as given.
        this.workSpecId = workSpecId;
    }
}
