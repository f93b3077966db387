package app.trips.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.trip.ui.ButtonsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * Re-runs ButtonsKt.LabelValueRow with the stored arguments, passing changed with bit 0 set.
 */
public final class LabelValueRowContent implements Function2 {
    public final int changed;
    public final ImageVector icon;
    public final String label;
    public final long tint;
    public final String value;

    public LabelValueRowContent(ImageVector icon, String label, String value, long tint, int changed) {
        this.icon = icon;
        this.label = label;
        this.value = value;
        this.tint = tint;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ImageVector icon = this.icon;
        // Only the three reference arguments are checked; tint is a primitive long and cannot be
        // null.
        Intrinsics.checkNotNullParameter(icon, "$icon");
        String label = this.label;
        Intrinsics.checkNotNullParameter(label, "$label");
        String value = this.value;
        Intrinsics.checkNotNullParameter(value, "$value");
        ButtonsKt.LabelValueRow(icon, label, value, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
