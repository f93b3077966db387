/*
 * Content for a button row that shows one of two states, chosen by the Boolean held in
 * isLoadingState. The loading state is a progress indicator followed by text, and the idle state
 * is a print icon followed by text. Compose calls invoke with the row scope, the composer and
 * change flags. The method either skips or opens one replaceable group for the chosen branch and
 * closes it after the branch.
 */
package app.trips.ui;

import D.Material3Calls;
import material.ProgressIndicator;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.Modifier;

import theme.ThemeColors;

import app.geo.ZawgyiConverter;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PrintKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import layout.SizeKt;
import layout.SpacerKt;

public final class ActionButtonContent implements Function3 {
    /**
     * Must hold a non-null Boolean, since invoke unboxes it. Reading it during composition ties
     * this content to its changes.
     */
    public final MutableState isLoadingState;
    public final boolean zawgyi;

    public ActionButtonContent(MutableState isLoadingState, boolean zawgyi) {
        this.isLoadingState = isLoadingState;
        this.zawgyi = zawgyi;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        RowScope rowScope = (RowScope) arg1;
        Composer composer = (Composer) arg2;
        int flags = ((Number) arg3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // The method skips only when the masked bits equal 16 and the composer allows skipping.
        // For example, flags 0x10 give 0x10 & 0x51 = 16 and may skip, while 0x11 gives 17 and
        // always recomposes.
        if ((flags & 0x51) == 16 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            boolean isLoading = (Boolean) isLoadingState.getValue();
            Modifier modifier = Modifier.Companion;
            ComposerImpl composer2 = (ComposerImpl) composer;

            if (isLoading) {
                // Each branch opens a group with its own key, so switching between loading and
                // idle replaces the content instead of reusing its slots. The single
                // endReplaceableGroup after the if closes whichever group was opened.
                composer2.startReplaceableGroup(-159260497);
                float spacer = 18;
                ProgressIndicator.show(
                        SizeKt.size(modifier, spacer),
                        ThemeColors.current().primary, 2, 0,
                        0, composer2, 390, 24
                );

                // An 8-wide gap separates the indicator from the text, where the idle branch uses
                // a 6-wide gap.
                SpacerKt.Spacer(SizeKt.width(modifier, 8), composer2);
                Object text = "\u1011\u102f\u1010\u103a\u1014\u1031\u1006\u1032...";

                // zawgyi is passed through to the converter, so the same flag controls the
                // text in both states.
                Material3Calls.text(
                        ZawgyiConverter.convert((String) text, zawgyi), null,
                        0, TextUnitKt.getSp(14), null,
                        FontWeight.Companion.getBold(), null, 0, null, null,
                        0, 0, false, 0, 0,
                        null, null, composer2, 0x30c00, 0, 0x1ffd6
                );
            } else {
                composer2.startReplaceableGroup(-158919032);
                // The idle branch draws an 18-sized print icon in the theme's primary colour, then
                // a 6-wide gap, then bold 14sp text.
                ImageVector icon = PrintKt.getPrint(Icons.Filled.INSTANCE);

                long btnColor = ThemeColors.current().primary;
                Material3Calls.icon(icon, null, SizeKt.size(
                                modifier, 18), btnColor,
                        composer2, 0x1b0, 0
                );
                float space = 6;
                SpacerKt.Spacer(SizeKt.width(modifier, space), composer2);
                Object text = "\u1015\u101b\u1004\u1037\u103a\u1011\u102f\u1010\u103a\u1019\u100a\u103a";

                Material3Calls.text(
                        ZawgyiConverter.convert((String) text, zawgyi), null,
                        0, TextUnitKt.getSp(14), null,
                        FontWeight.Companion.getBold(), null, 0, null, null,
                        0, 0, false, 0, 0,
                        null, null, composer2, 0x30c00, 0, 0x1ffd6
                );
            }
            composer2.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
