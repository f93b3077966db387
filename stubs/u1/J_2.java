package u1;

import androidx.compose.runtime.ComposablesKt;

/**
 * Stand-in for the R8-merged static holder u1.J_2, member by member: K is compose runtime's
 * invalidApplier(), thrown when a layout node meets a foreign applier.
 */
public final class J_2 {
    private J_2() {
    }

    public static void K() {
        ComposablesKt.invalidApplier();
    }
}
