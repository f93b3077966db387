package app.trips.ui;

import functions.ComposeFunction2;
import functions.NoArgFunction;

import androidx.compose.runtime.Composer;

import com.quanetro.app.data.local.entity.LocalTrip;

import java.util.List;

import app.trip.ui.ButtonsKt;
import base.Unit;
import runtime.ComposeUtils;

/**
 * Re-runs ButtonsKt.ReceiptContent with the arguments stored at construction.
 */
public final class TripSummaryContent implements ComposeFunction2 {
    public final int changed;
    public final List extras;
    public final List items;
    public final NoArgFunction onClick;
    public final int defaults;
    public final LocalTrip trip;

    public TripSummaryContent(LocalTrip trip, List items, List extras, NoArgFunction onClick, int changed, int defaults) {
        this.trip = trip;
        this.items = items;
        this.extras = extras;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // functions.ComposeFunction2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The incoming int is read and discarded. The stored flags are used with bit 0 set, so
        // changed 6 is passed on as 7 before updateChangedFlags.
        ButtonsKt.ReceiptContent(this.trip, this.items, this.extras, this.onClick, (Composer) obj, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
