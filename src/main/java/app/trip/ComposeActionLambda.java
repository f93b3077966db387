/*
 * Holds one of three composable calls with its two arguments and the caller's change flags, and
 * replays the call when Compose invokes it with a Composer and a changed integer. The kind field
 * picks the target: 0 draws TripScreen from an activity and a database, 1 draws
 * CameraPermissionDialog from a scan callback and a dismiss callback, and any other value draws
 * MapIconButton from an icon and a click callback. In every branch payload is the first argument
 * and extra the second, so a constructor call must order them to match its kind.
 */
package app.trip;

import com.quanetro.app.MainActivity;
import app.dialog.RouteMapKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.hud.HudUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.trip.ui.ButtonsKt;

import com.quanetro.app.data.local.AppDatabase;

public final class ComposeActionLambda implements Function2 {
    public final Object extra;
    public final Object payload;
    /**
     * Change flags recorded when the composable first ran; each replay ORs in 1 before passing
     * them on.
     */
    public final int flags;
    public final int kind;

    public ComposeActionLambda(int flags, int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
        this.flags = flags;
    }

    // Re-invokes the composable for the given kind with updated change flags
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        int flags = this.flags;
        Object extra = this.extra;
        Object payload = this.payload;
        // Any kind other than 0 or 1, negative values included, falls to the default branch.
        switch (kind) {
            case 0:
                // changedArg is only cast to Integer, which throws ClassCastException for any
                // other type; its value is not used, and the stored flags are passed on instead.
                Composer screenComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Intrinsics.checkNotNullParameter((MainActivity) payload, "$activity");
                Intrinsics.checkNotNullParameter((AppDatabase) extra, "$database");
                // Bit 0 is set before updateChangedFlags adjusts the value; stored flags of 6 are
                // passed in as 7.
                HudUtilsKt.TripScreen((MainActivity) payload, (AppDatabase) extra, screenComposer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 1:
                Composer dialogComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Intrinsics.checkNotNullParameter((Function1) payload, "$onQrScanned");
                Intrinsics.checkNotNullParameter((Function0) extra, "$onDismiss");
                ButtonsKt.CameraPermissionDialog((Function1) payload, (Function0) extra, dialogComposer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            default:
                Composer buttonComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Intrinsics.checkNotNullParameter((ImageVector) payload, "$icon");
                Intrinsics.checkNotNullParameter((Function0) extra, "$onClick");
                RouteMapKt.MapIconButton((ImageVector) payload, (Function0) extra, buttonComposer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
        }
    }
}
