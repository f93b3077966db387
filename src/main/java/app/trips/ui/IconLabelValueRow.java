package app.trips.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.trip.ui.ButtonsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * Re-runs ButtonsKt.LabelValueRow with the stored arguments, passing $changed with bit 0 set.
 */
public final class IconLabelValueRow implements Function2 {
    public final int $changed;
    public final ImageVector icon;
    public final String label;
    public final long tint;
    public final String value;

    public IconLabelValueRow(ImageVector fillModifier, String str, String str2, long j, int i) {
        this.icon = fillModifier;
        this.label = str;
        this.value = str2;
        this.tint = j;
        this.$changed = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ImageVector fillModifier = this.icon;
        // Only the three reference arguments are checked; tint is a primitive long and cannot be
        // null.
        Intrinsics.checkNotNullParameter(fillModifier, "$icon");
        String str = this.label;
        Intrinsics.checkNotNullParameter(str, "$label");
        String str2 = this.value;
        Intrinsics.checkNotNullParameter(str2, "$value");
        ButtonsKt.LabelValueRow(fillModifier, str, str2, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
