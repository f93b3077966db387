/*
 * Supplies the body of TripControlComposables.tripBlockedTitle: a bold title string passed to
 * D.b2_2.b, drawn only when the composer cannot skip the pass.
 */
package app.dialog;

import androidx.compose.runtime.Composer;

public final class LicenseNoticeComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final LicenseNoticeComposable INSTANCE = new LicenseNoticeComposable();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // changed & 11 is compared with 2. For example, changed = 6 gives 6 & 11 = 2, so a
        // skipping composer jumps past this group.
        if ((((Number) changedObj).intValue() & 11) != 2 || !((Composer) composer).getSkipping()) {
            // Same call shape as ConfirmDataTitleComposable, but with R0.a.a0() and size 15.
            D.b2_2.b("ခရီးစဉ် မစတင်နိုင်ပါ", null, R0.a.a0(), N0.e_2.s0(15), null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
