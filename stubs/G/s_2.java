package G;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Stand-in for the R8 name G.s_2 (the runtime's RecomposeScopeImplKt): o is updateChangedFlags,
 * which a restart lambda applies to the flags it was called with.
 */
public final class s_2 {
    private s_2() {
    }

    public static int o(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
