/*
 * Restart lambda that re-invokes one of two composables with the arguments it captured. The
 * constructor chosen sets the variant, and the variant fixes how the three untyped slots are cast
 * in invoke. Each call passes the stored changed flags with bit 1 set through updateChangedFlags,
 * and passes the defaults mask unchanged.
 */
package app.settings;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.trip.ui.ButtonsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import screens.DbUtilCursor;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class InfoRowAndTripListRestart implements Function2 {
    /**
     * Set to 0 by the info-row constructor and to 1 by the trip-list constructor. Invoke treats
     * any value other than 0 as the trip list.
     */
    public final int variant;
    /**
     * Holds the title in variant 0 and the trip list in variant 1.
     */
    public final Object first;
    /**
     * Holds the icon in variant 0 and the delete callback in variant 1.
     */
    public final Object third;
    /**
     * Holds the subtitle in variant 0 and the click callback in variant 1.
     */
    public final Object second;
    public final int changed;
    public final int defaults;

    public InfoRowAndTripListRestart(String title, ImageVector icon, String subtitle, int changed, int defaults) {
        this.variant = 0;
        this.first = title;
        this.third = icon;
        this.second = subtitle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = Unit.INSTANCE;
        // Variant 0 renders an info row, variant 1 the trip list panel.
        switch (this.variant) {
            case 0:
                Object obj3 = this.first;
                ImageVector vectorIcon = (ImageVector) this.third;
                String str = (String) obj3;
                String str2 = (String) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Title and icon must be non-null, but the subtitle is passed through unchecked,
                // so it may be null.
                Intrinsics.checkNotNullParameter(str, "$title");
                Intrinsics.checkNotNullParameter(vectorIcon, "$icon");
                DbUtilCursor.infoRow(str, vectorIcon, str2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            default:
                List list = (List) this.first;
                Function1 argFunction = (Function1) this.second;
                Function1 argFunction2 = (Function1) this.third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ButtonsKt.TripListPanel(list, argFunction, argFunction2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
        }
        return unit;
    }

    /**
     * Fills second and third in the opposite order from the info-row constructor. The casts in
     * invoke depend on this layout.
     */
    public InfoRowAndTripListRestart(List trips, Function1 onClick, Function1 onDelete, int changed, int defaults) {
        this.variant = 1;
        this.first = trips;
        this.second = onClick;
        this.third = onDelete;
        this.changed = changed;
        this.defaults = defaults;
    }
}
