package S;

import androidx.compose.ui.Modifier;

/**
 * Stand-in for compose's Modifier.Companion (R8 name S.n_2): b is the companion itself, the bare
 * Modifier a chain starts from.
 */
public final class n_2 {
    public static final Modifier b = Modifier.Companion;

    private n_2() {
    }
}
