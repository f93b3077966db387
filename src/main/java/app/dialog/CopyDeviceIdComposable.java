/*
 * Draws a small copy icon as composable content, and does no drawing work when the composer
 * reports that the group can be skipped.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ContentCopyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * This draws the copy icon unless the bit test passes and getSkipping() is true; in that case only
 * skipToGroupEnd() runs.
 */
public final class CopyDeviceIdComposable implements Function2 {
    public static final CopyDeviceIdComposable INSTANCE = new CopyDeviceIdComposable();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The && short-circuits, so getSkipping() is read only when the flag test gives 2; a flag
        // of 3 always draws.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {

            composer.skipToGroupEnd();

        } else {
            ImageVector icon = ContentCopyKt.getContentCopy(Icons.Filled.INSTANCE);

            long tint = graphics.BasicColors.LIGHT_GRAY;

            // The modifier fixes the icon at size 14 and the string becomes its content
            // description; 3504 and 0 are passed through unchanged.
            D.Material3Calls.icon(icon, "Copy Device ID", layout.SizeKt.size(androidx.compose.ui.Modifier.Companion, 14), tint, composer, 3504, 0);

        }
        return Unit.INSTANCE;
    }
}
