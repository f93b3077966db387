package G;

import androidx.compose.runtime.Composer;

/**
 * Stand-in for compose runtime's SkippableUpdater (R8 name G.P0_2), built around the composer of
 * a hand-inlined layout node and handed to that node's modifier materializer
 * (androidx.compose.ui.layout.a.i), which updates the node through composer.
 */
public final class P0_2 {
    public final Composer composer;

    public P0_2(Composer composer) {
        this.composer = composer;
    }
}
