package app.trips.ui;

import functions.ComposeFunction2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.trip.ui.ButtonsKt;
import app.hud.HudUtilsKt;
import runtime.ComposeUtils;
import base.Unit;

/**
 * Re-runs ButtonsKt.LabelValueRow with the stored arguments, passing changed with bit 0 set.
 */
public final class LabelValueRowContent implements ComposeFunction2 {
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

    @Override // functions.ComposeFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ImageVector icon = this.icon;
        // Only the three reference arguments are checked; tint is a primitive long and cannot be
        // null.
        HudUtilsKt.checkParameterNotNull(icon, "$icon");
        String label = this.label;
        HudUtilsKt.checkParameterNotNull(label, "$label");
        String value = this.value;
        HudUtilsKt.checkParameterNotNull(value, "$value");
        ButtonsKt.LabelValueRow(icon, label, value, this.tint, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
