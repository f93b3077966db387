package app.trips.ui;

import com.quanetro.app.data.local.entity.LocalTrip;

import java.text.SimpleDateFormat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.trip.ui.ButtonsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Redraws TripRowItem with the arguments captured at the first call, so a rerun rebuilds the same
 * row.
 */
public final class TripRowContent implements Function2 {
    public final LocalTrip trip;
    public final SimpleDateFormat dateFormat;
    public final boolean isSelected;
    public final boolean isActive;
    public final Function1 txt;
    public final Function0 onClick;
    public final Function0 onDeleteSingle;
    public final int changedFlags;

    public TripRowContent(LocalTrip trip, SimpleDateFormat dateFormat, boolean isSelected, boolean isActive, Function1 txt, Function0 onClick, Function0 onDeleteSingle, int changedFlags) {
        this.trip = trip;
        this.dateFormat = dateFormat;
        this.isSelected = isSelected;
        this.isActive = isActive;
        this.txt = txt;
        this.onClick = onClick;
        this.onDeleteSingle = onDeleteSingle;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        LocalTrip trip$composer = trip;
        // Each captured reference is checked for null before the call, and the error names the
        // missing one.
        Intrinsics.checkNotNullParameter(trip$composer, "$trip");
        SimpleDateFormat dateFormat$composer = dateFormat;
        Intrinsics.checkNotNullParameter(dateFormat$composer, "$dateFormat");
        Function1 txt$composer = txt;
        Intrinsics.checkNotNullParameter(txt$composer, "$txt");
        Function0 onClick$composer = onClick;
        Intrinsics.checkNotNullParameter(onClick$composer, "$onClick");
        Function0 onDeleteSingle$composer = onDeleteSingle;
        Intrinsics.checkNotNullParameter(onDeleteSingle$composer, "$onDeleteSingle");

        boolean isSelected$composer = isSelected;
        boolean isActive$composer = isActive;
        int changed = changedFlags;

        // Bit 0 is set before normalising. Example: changedFlags 6 becomes 7, then goes through
        // updateChangedFlags.
        changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);

        ButtonsKt.TripRowItem(
                trip$composer, dateFormat$composer,
                isSelected$composer, isActive$composer,
                txt$composer, onClick$composer,
                onDeleteSingle$composer, composer, changed
        );

        return Unit.INSTANCE;
    }
}
