/*
 * Stores the ten constructor values unchanged and replays them through invoke. Invoke checks
 * title, subtitle, icon and onClick for null, rebuilds the change flags with bit 0 forced, and
 * calls ChoiceRow again with the composer it is given. The int passed to invoke is read but not
 * used, so only the saved flags decide how ChoiceRow treats the re-run.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.trip.ui.ButtonsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Restart lambda for ChoiceRow. It holds the arguments of the first call so that this scope
 * can be re-run on its own when invalidated.
 */
public final class ActionButtonContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final ImageVector icon;
    public final boolean tinted;
    public final long tint;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Change flags from the first call. Bit 0 is set again on every re-run before the flags go
     * back to ChoiceRow.
     */
    public final int changed;
    /**
     * Default-argument mask from the first call, passed back untouched so ChoiceRow sees the same
     * parameters as defaulted.
     */
    public final int defaults;

    public ActionButtonContent(
            String title,
            String subtitle,
            ImageVector icon,
            boolean tinted,
            long tint,
            boolean enabled,
            Function0 onClick,
            Modifier modifier,
            int changed,
            int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.tinted = tinted;
        this.tint = tint;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        String title = this.title;
        // Title, subtitle, icon and onClick each go through checkNotNullParameter, which throws
        // here on null rather than inside ChoiceRow. Modifier is passed on without a check.
        Intrinsics.checkNotNullParameter(title, "$title");
        String subtitle = this.subtitle;
        Intrinsics.checkNotNullParameter(subtitle, "$subtitle");
        ImageVector icon = this.icon;
        Intrinsics.checkNotNullParameter(icon, "$icon");
        Function0 onClick = this.onClick;
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        // Setting bit 0 marks the call as forced, so ChoiceRow redraws instead of skipping. For
        // example, saved flags of 6 become 7 before updateChangedFlags adjusts them.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x00000001);
        ButtonsKt.ChoiceRow(title, subtitle, icon, this.tinted, this.tint, this.enabled, onClick, 
		this.modifier, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
