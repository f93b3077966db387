/*
 * Holds the six arguments of one SettingsLabelRow call so the row can be composed again with them
 * later. invoke expects a Composer first and an Integer second, reads the Integer and drops it,
 * and returns Unit.
 */
package app.trips.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.trip.ui.ButtonsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * Re-runs ButtonsKt.SettingsLabelRow with the stored arguments.
 */
public final class SettingsLabelRowContent implements Function2 {
    public final String label;
    public final String value;
    public final boolean enabled;
    public final long color;
    public final int changed;
    public final int defaults;

    public SettingsLabelRowContent(String label, String value, boolean enabled, long color, int changed, int defaults) {
        this.label = label;
        this.value = value;
        this.enabled = enabled;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument fails this cast, and a null second argument fails the
        // unboxing on the next line.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String label = this.label;
        // Only label and value are checked, since enabled and color are primitives. defaults is
        // passed unchanged, while changed gets bit 0 set.
        Intrinsics.checkNotNullParameter(label, "$label");
        String value = this.value;
        Intrinsics.checkNotNullParameter(value, "$value");
        // changed and defaults are bit masks; defaults goes through as stored, and only changed
        // goes through updateChangedFlags.
        ButtonsKt.SettingsLabelRow(label, value, this.enabled, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
