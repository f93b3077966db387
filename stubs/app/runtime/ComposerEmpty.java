package app.runtime;

import androidx.compose.runtime.Composer;

/** Stand-in for androidx.compose.runtime.Composer.Empty under the name app.runtime.ComposerEmpty.EMPTY. */
public final class ComposerEmpty {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private ComposerEmpty() {
    }
}
