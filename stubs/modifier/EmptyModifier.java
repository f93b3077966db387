package modifier;

import androidx.compose.ui.Modifier;

/** Stand-in for androidx.compose.ui.Modifier's companion, the empty modifier, as modifier.EmptyModifier. */
public final class EmptyModifier {
    public static final Modifier INSTANCE = Modifier.Companion;

    private EmptyModifier() {
    }
}
