package G;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Stand-in for androidx.compose.runtime.DisposableEffectResult (R8 name G.N_2) as the first
 * commit's disposers implement it: such a disposer is what a DisposableEffect returns.
 */
public interface N_2 extends DisposableEffectResult {
}
