/*
 * Replays one ButtonsKt.ReceiptContent call using the trip, the two lists, the click handler and
 * the int flags captured at construction, together with the composer it is invoked with. Nothing
 * is recomputed: every invocation passes the same captured values, and only the changed flags are
 * adjusted on the way.
 */
package app.trips.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;

import com.quanetro.app.data.local.entity.LocalTrip;

import java.util.List;

import app.trip.ui.ButtonsKt;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TripSummaryContent implements Function2 {
    /**
     * changed is adjusted before it is passed on, while defaults goes through exactly as stored.
     */
    public final int changed;
    public final List extras;
    public final List items;
    public final Function0 onClick;
    public final int defaults;
    public final LocalTrip trip;

    public TripSummaryContent(LocalTrip trip, List items, List extras, Function0 onClick, int changed, int defaults) {
        this.trip = trip;
        this.items = items;
        this.extras = extras;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The incoming int is read and discarded. The stored flags are used with bit 0 set, so
        // changed 6 is passed on as 7 before updateChangedFlags.
        ButtonsKt.ReceiptContent(this.trip, this.items, this.extras, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
