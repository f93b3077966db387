/*
 * Pairs a work id with its WorkInfo.State as a value with field-wise equals, hashCode and
 * toString.
 */
package app.work.db;

import androidx.work.WorkInfo;
import kotlin.jvm.internal.Intrinsics;

public final class IdAndState {
    public String id;
    public WorkInfo.State state;

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdAndState)) {
            return false;
        }
        final IdAndState that = (IdAndState) other;
        // areEqual accepts null ids. The states are compared with ==, which matches equality for
        // enum constants.
        return Intrinsics.areEqual(this.id, that.id) && this.state == that.state;
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced here, so a null id or state throws NullPointerException.
        // Enum.hashCode is identity-based, so the result can differ from one process run to the
        // next.
        return this.state.hashCode() + this.id.hashCode() * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("IdAndState(id=");
        sb.append(this.id);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(')');
        return sb.toString();
    }
}
