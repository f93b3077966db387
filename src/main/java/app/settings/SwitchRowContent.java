/*
 * Restart lambda that re-invokes DbUtilCursor.switchRow with a captured icon, title, subtitle,
 * checked state, change callback and color. Invoke checks the four reference arguments for null,
 * then passes the changed flags with bit 1 set through updateChangedFlags. Unlike the other
 * restart lambdas here, it has no defaults mask.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import screens.DbUtilCursor;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class SwitchRowContent implements Function2 {
    public final ImageVector icon;
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final Function1 onCheckedChange;
    /**
     * The color is passed through as a raw long.
     */
    public final long color;
    public final int changed;

    public SwitchRowContent(ImageVector icon, String title, String subtitle, boolean checked, Function1 onCheckedChange, long color, int changed) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ImageVector icon = this.icon;
        // Only reference fields are checked. checked and color are primitives and cannot be null.
        Intrinsics.checkNotNullParameter(icon, "$icon");
        String title = this.title;
        Intrinsics.checkNotNullParameter(title, "$title");
        String subtitle = this.subtitle;
        Intrinsics.checkNotNullParameter(subtitle, "$subtitle");
        Function1 onCheckedChange = this.onCheckedChange;
        Intrinsics.checkNotNullParameter(onCheckedChange, "$onCheckedChange");
        // Example: changed 0 becomes 1 before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DbUtilCursor.switchRow(icon, title, subtitle, this.checked, onCheckedChange, this.color, composer, flags);
        return Unit.INSTANCE;
    }
}
