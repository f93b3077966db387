/*
 * Draws a bold 14 sp title with fixed text. It is a composable Function2 of the composer and the
 * changed flags, shared through one INSTANCE.
 */
package app.dialog;

import androidx.compose.ui.unit.TextUnitKt;

public final class ConfirmDataTitleComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final ConfirmDataTitleComposable INSTANCE = new ConfirmDataTitleComposable();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        // Skipping needs both (changed & 11) == 2 and getSkipping() to be true. For example,
        // changed 10 gives 10 & 11 = 10, so the title is redrawn.
        if ((((Number) changedObj).intValue() & 11) != 2 || !composer.getSkipping()) {
            // Size is built from 14 on every draw. LicenseNoticeComposable uses 15 with otherwise
            // matching arguments.
            long fontSize = TextUnitKt.getSp(14);
            D.Material3Calls.text("အချက်အလက်များ အတည်ပြုမည်", null, R0.a.b0(), fontSize, null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
        } else {
            // On a skip, the title emitted by the last composition stays in place.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
