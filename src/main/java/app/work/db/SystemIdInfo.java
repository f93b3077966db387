/*
 * An immutable record that links a work spec id and a generation to an integer system id, read
 * from and written to the SystemIdInfo table by WorkDao.
 */
package app.work.db;

import kotlin.jvm.internal.Intrinsics;

public final class SystemIdInfo {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdInfo(final String workSpecId, final int generation, final int systemId) {
        // Rejects a null workSpecId at construction; generation and systemId are stored as given.
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemIdInfo)) {
            return false;
        }
        final SystemIdInfo that = (SystemIdInfo) other;
        // Two records are equal only when all three fields match, so the same work spec id with a
        // different generation counts as different.
        return Intrinsics.areEqual(this.workSpecId, that.workSpecId) && this.generation == that.generation && this.systemId == that.systemId;
    }

    @Override
    public int hashCode() {
        // All three fields feed the hash: the work spec id's hash times 31 and the generation are
        // passed to c, and the systemId hash is added to the result.
        return Integer.hashCode(this.systemId) + i1.c_2.c(this.generation, this.workSpecId.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SystemIdInfo(workSpecId=");
        sb.append(this.workSpecId);
        sb.append(", generation=");
        sb.append(this.generation);
        sb.append(", systemId=");
        return B.a.r(sb, this.systemId, ')');
    }
}
