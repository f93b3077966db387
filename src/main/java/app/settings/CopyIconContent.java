/*
 * A composable content lambda, shared through one INSTANCE, that draws a filled copy icon at size
 * 15, described as "Copy" and tinted COPY_TINT.
 */
package app.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ContentCopyKt;

import kotlin.jvm.functions.Function2;

import graphics.Color2;

import kotlin.Unit;

import D.Material3Calls;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

public final class CopyIconContent implements Function2 {
    public static final CopyIconContent INSTANCE = new CopyIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the changed flags masked by 11 equal 2 and the composer allows skipping;
        // then the previous group is kept.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            Material3Calls.icon(ContentCopyKt.getContentCopy(Icons.Filled.INSTANCE), "Copy", layout.SizeKt.size(Modifier.Companion, 15), Color2.COPY_TINT, composer, 3504, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
