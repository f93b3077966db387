package app.trips.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.trip.ui.ButtonsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * Re-runs ButtonsKt.SettingsLabelRow with the stored arguments, whatever the class name suggests.
 */
public final class LabelValueRow implements Function2 {
    public final String $label;
    public final String $value;
    public final boolean $enabled;
    public final long $color;
    public final int $changed;
    public final int $$default;

    public LabelValueRow(String str, String str2, boolean z, long j, int i, int i2) {
        this.$label = str;
        this.$value = str2;
        this.$enabled = z;
        this.$color = j;
        this.$changed = i;
        this.$$default = i2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String str = this.$label;
        // Only label and value are checked, since enabled and color are primitives. $$default is
        // passed unchanged, while $changed gets bit 0 set.
        Intrinsics.checkNotNullParameter(str, "$label");
        String str2 = this.$value;
        Intrinsics.checkNotNullParameter(str2, "$value");
        ButtonsKt.SettingsLabelRow(str, str2, this.$enabled, this.$color, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
