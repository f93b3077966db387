/*
 * Stores one preset row's arguments and, when invoked with a Composer, calls
 * ChargeSheetKt.ExtraChargeRow again with them, so the row can be redrawn from what was captured.
 * The boxed Integer argument is unboxed and discarded. Only the captured changed value, with bit 0
 * set, reaches ExtraChargeRow.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;


import app.meter.ChargeSheetKt;

import com.quanetro.app.domain.meter.ExtraChargeItem;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ExtraChargeRowLambda implements Function2 {
    public final ExtraChargeItem preset;
    public final boolean isSelected;
    public final boolean isEditing;
    public final Function0 onClick;
    public final Function0 onDelete;
    public final int changed;

    public ExtraChargeRowLambda(ExtraChargeItem preset, boolean isSelected, boolean isEditing, Function0 onClick, Function0 onDelete, int changed) {
        this.preset = preset;
        this.isSelected = isSelected;
        this.isEditing = isEditing;
        this.onClick = onClick;
        this.onDelete = onDelete;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ExtraChargeItem preset = this.preset;
        // preset, onClick and onDelete must be non-null, or invoke throws before ExtraChargeRow
        // runs. The two booleans need no check.
        Intrinsics.checkNotNullParameter(preset, "$preset");
        Function0 onClick = this.onClick;
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        Function0 onDelete = this.onDelete;
        Intrinsics.checkNotNullParameter(onDelete, "$onDelete");
        // No defaults mask is captured, so ExtraChargeRow receives exactly seven arguments.
        ChargeSheetKt.ExtraChargeRow(preset, this.isSelected, this.isEditing, onClick, onDelete, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
