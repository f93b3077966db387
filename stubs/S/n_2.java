package S;

import androidx.compose.ui.Modifier;

/** Stand-in for androidx.compose.ui.Modifier.Companion (R8 name S.n_2): b is the bare Modifier. */
public final class n_2 {
    public static final Modifier b = Modifier.Companion;

    private n_2() {
    }
}
