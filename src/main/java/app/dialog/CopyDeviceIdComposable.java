package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.hud.HudUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * This draws the copy icon unless the bit test passes and H() is true; in that case only V() runs.
 */
public final class CopyDeviceIdComposable implements Function2 {
    public static final CopyDeviceIdComposable INSTANCE = new CopyDeviceIdComposable();

    @Override
    public final Object invoke(Object composer, Object integer) {
        Composer view = (Composer) composer;
        Composer varmapEntry;
        if ((((Number) integer).intValue() & 11) == 2 && (varmapEntry = (Composer) view).getSkipping()) {

            varmapEntry.skipToGroupEnd();

        } else {
            ImageVector icon = HudUtilsKt.getContentCopyIcon();

            long copydeviceid = Y.r_2.e;

            // The text "Copy Device ID" goes as the second argument with the icon, and 14 goes
            // through c_2.k. The trailing 3504 and 0 are call flags kept as given.
            D.D0_2.b(icon, "Copy Device ID", androidx.compose.foundation.layout.c_2.k(androidx.compose.ui.Modifier.Companion, 14), copydeviceid, view, 3504, 0);

        }
        return Unit.INSTANCE;
    }
}
