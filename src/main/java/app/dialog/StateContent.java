/*
 * Replays one FareReadout call. Invoke checks the saved state for null, rebuilds the change flags
 * with bit 0 forced, and passes state, modifier, composer and the saved default mask back to
 * FareReadout.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.trip.ui.ButtonsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Restart lambda for FareReadout. It holds the fare UI state and the modifier so the scope can be
 * recomposed without its caller.
 */
public final class StateContent implements Function2 {
    public final MeterFareUiState state;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int defaults;

    public StateContent(MeterFareUiState state, androidx.compose.ui.Modifier modifier, int changed, int defaults) {
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        MeterFareUiState state = this.state;
        // State must not be null, while the modifier goes through unchecked.
        Intrinsics.checkNotNullParameter(state, "$state");
        // Bit 0 forces FareReadout to redraw rather than skip. For example, saved flags of 2
        // become 3 before updateChangedFlags, and the defaults mask is passed back unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x00000001);
        ButtonsKt.FareReadout(state, this.modifier, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
