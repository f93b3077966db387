/*
 * Fills a button's row with an image icon, an 8-wide gap and a fixed label through one shared
 * stateless INSTANCE. The icon vector is built on first use and kept in a static field, so later
 * compositions reuse it. The icon tint and the label color both come from
 * ThemeColors.get().contentColor, so they always match.
 */
package app.dialog;

import D.Material3Calls;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.PathBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import theme.ThemeColors;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class QrCodeButtonContent implements Function3 {
    public static final QrCodeButtonContent INSTANCE = new QrCodeButtonContent();

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The RowScope receiver must not be null. Apart from this check it is not used.
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // Skip recomposition when nothing has changed.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            // This branch is reached only when the mask ANDed with 0x51 gives 16, meaning bit 4 is
            // set and bits 0 and 6 are clear. A mask of 16 with a skipping composer skips, while
            // 17 has the force bit and draws.
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.graphics.vector.ImageVector icon = k2.h_2.d;
            // The built vector is kept in a static field shared by every caller, so the path below
            // is built only on the first composition and later calls reuse the same scope.
            if (icon == null) {
                // Build the "Filled.Image" vector once and cache it.
                c0.f_2 builder = new c0.f_2("Filled.Image", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);

                graphics.SolidBrush color = new graphics.SolidBrush(graphics.BasicColors.BLACK);

                // The first subpath traces a square with rounded corners. It goes from (21,19) up
                // to (21,5), then a curve ends 2 left and 2 up at (19,3). It runs across to (5,3),
                // down to (3,19) and along to (19,21), returning to (21,19), so each corner rounds
                // over 2 units.
                PathBuilder path = new PathBuilder();
                path.moveTo(21.0f, 19.0f);
                path.verticalLineTo(5.0f);
                path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                path.horizontalLineTo(5.0f);
                path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                path.verticalLineToRelative(14.0f);
                path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                path.horizontalLineToRelative(14.0f);
                path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                path.close();
                // The second closed subpath lies inside the square. It runs from (8.5,13.5) to
                // (11,16.51), to (14.5,12), to (19,18), across to (5,18) and back to (8.5,13.5).
                path.moveTo(8.5f, 13.5f);
                path.lineToRelative(2.5f, 3.01f);
                path.lineTo(14.5f, 12.0f);
                path.lineToRelative(4.5f, 6.0f);
                path.horizontalLineTo(5.0f);
                path.lineToRelative(3.5f, -4.5f);
                path.close();
                // The path nodes are added with the black SolidBrush before the vector is built.
                // Storing the result makes the null test fail on every later call.
                c0.f_2.a(builder, path.getNodes(), color);
                icon = builder.b();
                k2.h_2.d = icon;
            }
            long tint = ThemeColors.get().contentColor;
            Modifier modifier = androidx.compose.ui.Modifier.Companion;
            // The icon is drawn at size 18 with a null second argument, followed by an 8-wide
            // spacer and then the 12 sp medium-weight label.
            D.Material3Calls.icon(icon, null, layout.SizeKt.size(modifier, 18), tint, composer, 432, 0);
            layout.SpacerKt.Spacer(layout.SizeKt.width(modifier, 8), composer);
            Material3Calls.text("\u1015\u102f\u1036\u1019\u103e QR Code \u1016\u1010\u103a\u101a\u1030\u1019\u100a\u103a (Gallery)",
                    null, ThemeColors.get().contentColor, TextUnitKt.getSp(12), null, androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199686, 0, 131026);
        }
        return Unit.INSTANCE;
    }
}
