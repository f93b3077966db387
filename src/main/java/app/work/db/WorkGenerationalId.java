/*
 * An immutable key made of a work spec id and a generation, with value equality;
 * WorkDao.findSystemIdInfo unpacks it into getSystemIdInfo.
 */
package app.work.db;

import kotlin.jvm.internal.Intrinsics;

public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(final String workSpecId, final int generation) {
        // Rejects a null workSpecId; any int is accepted as the generation.
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkGenerationalId)) {
            return false;
        }
        final WorkGenerationalId that = (WorkGenerationalId) other;
        return Intrinsics.areEqual(this.workSpecId, that.workSpecId) && this.generation == that.generation;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int unchanged. For workSpecId "a", whose hash is 97, and
        // generation 2, the result is 97 * 31 + 2 = 3009.
        return Integer.hashCode(this.generation) + this.workSpecId.hashCode() * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WorkGenerationalId(workSpecId=");
        sb.append(this.workSpecId);
        sb.append(", generation=");
        return B.a.r(sb, this.generation, ')');
    }
}
