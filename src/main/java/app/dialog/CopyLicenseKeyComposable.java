/*
 * Draws the body behind MeterComposableSingletons.copyLicenseKeyIcon, passing the text "Copy Full
 * License Key" to D.D0_2.b unless the composer can skip this pass.
 */
package app.dialog;

import androidx.compose.runtime.Composer;

public final class CopyLicenseKeyComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final CopyLicenseKeyComposable INSTANCE = new CopyLicenseKeyComposable();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        if ((((Number) changedObj).intValue() & 11) != 2 || !composer.getSkipping()) {
            D.D0_2.b(R0.a.N(), "Copy Full License Key", androidx.compose.foundation.layout.c_2.k(androidx.compose.ui.Modifier.Companion, 13), Y.r_2.e, composer, 3504, 0);
        } else {
            // Reached only when changed & 11 equals 2 and the composer reports it is skipping, so
            // the group's earlier output is kept.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
