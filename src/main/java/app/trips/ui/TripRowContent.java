/*
 * Composable block that draws one trip row again by calling ButtonsKt.TripRowItem. It passes the
 * trip, date format, selection and active flags, text mapper and both callbacks it captured, along
 * with change flags saved when the block was created.
 */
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

public final class TripRowContent implements Function2 {
    public final LocalTrip trip;
    public final SimpleDateFormat dateFormat;
    public final boolean isSelected;
    public final boolean isActive;
    public final Function1 zawgyiMapper;
    public final Function0 onClick;
    public final Function0 onDeleteSingle;
    public final int changedFlags;

    public TripRowContent(LocalTrip trip, SimpleDateFormat dateFormat, boolean isSelected, boolean isActive, Function1 zawgyiMapper, Function0 onClick, Function0 onDeleteSingle, int changedFlags) {
        this.trip = trip;
        this.dateFormat = dateFormat;
        this.isSelected = isSelected;
        this.isActive = isActive;
        this.zawgyiMapper = zawgyiMapper;
        this.onClick = onClick;
        this.onDeleteSingle = onDeleteSingle;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // Each captured reference is checked here, so a null fails with its captured name instead
        // of inside TripRowItem.
        Intrinsics.checkNotNullParameter(trip, "$trip");
        Intrinsics.checkNotNullParameter(dateFormat, "$dateFormat");
        Intrinsics.checkNotNullParameter(zawgyiMapper, "$txt");
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        Intrinsics.checkNotNullParameter(onDeleteSingle, "$onDeleteSingle");

        int changed = changedFlags;

        // The flags come from the call that created this block, not from the second argument.
        // Setting bit 0, the force bit, before updateChangedFlags makes TripRowItem recompose
        // instead of skipping.
        changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);

        ButtonsKt.TripRowItem(
                trip, dateFormat,
                isSelected, isActive,
                zawgyiMapper, onClick,
                onDeleteSingle, composer, changed
        );

        return Unit.INSTANCE;
    }
}
