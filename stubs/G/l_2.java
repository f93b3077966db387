package G;

import androidx.compose.runtime.Composer;

/** Stand-in for androidx.compose.runtime.Composer.Companion (R8 name G.l_2): e is Composer.Empty. */
public final class l_2 {
    public static final Object e = Composer.Companion.getEmpty();

    private l_2() {
    }
}
