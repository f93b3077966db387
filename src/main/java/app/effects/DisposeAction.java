package app.effects;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * The result of an effect that found nothing to register (LocationUpdatesEffect without location
 * permission or in simulation mode, kind 3), so leaving the composition has nothing to undo.
 */
public final class DisposeAction implements DisposableEffectResult {
    public final int kind;

    public DisposeAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void dispose() {
    }
}
