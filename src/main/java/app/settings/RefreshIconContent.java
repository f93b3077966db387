/*
 * Content lambda, kept as one shared instance, that draws a refresh icon at size 18 in the current
 * theme's icon color. On first use it builds the 24 by 24 vector from path commands and stores it
 * through ButtonsKt's setter. Later calls reuse the stored vector.
 */
package app.settings;

import app.trip.ui.ButtonsKt;

import kotlin.jvm.functions.Function2;

import graphics.Color2;
import graphics.SolidBrush;

import icons.IconPaths;

import kotlin.Unit;

import D.Material3Calls;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.PathBuilder;

import androidx.compose.runtime.Composer;

import theme.ThemeColors;

import vector.ImageVectorBuilder;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class RefreshIconContent implements Function2 {
    public static final RefreshIconContent INSTANCE = new RefreshIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            // Reads the stored vector. It is null until the first successful build below.
            ImageVector icon = ButtonsKt.getDefaultModifierI();
            // The refresh icon is built once and cached.
            if (icon == null) {
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                SolidBrush brush = new SolidBrush(Color2.VECTOR_FILL);
                // The path starts at (17.65, 6.35) on the arc near the arrow head.
                PathBuilder pathBuilder = IconPaths.newPath(3, 17.65f, 6.35f);
                pathBuilder.curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f);
                pathBuilder.curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
                pathBuilder.reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f);
                pathBuilder.curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
                pathBuilder.horizontalLineToRelative(-2.08f);
                pathBuilder.curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
                pathBuilder.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
                pathBuilder.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f);
                pathBuilder.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
                // The arrow head runs to (13, 11), right by 7 to x = 20, up to y = 4, then by
                // (-2.35, 2.35) back to (17.65, 6.35). That point is the starting point, so
                // close() meets it exactly.
                pathBuilder.lineTo(13.0f, 11.0f);
                pathBuilder.horizontalLineToRelative(7.0f);
                pathBuilder.verticalLineTo(4.0f);
                pathBuilder.lineToRelative(-2.35f, 2.35f);
                pathBuilder.close();
                ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.getNodes(), brush);
                icon = imageVectorBuilder.build();
                // Stored before drawing, so the next composition skips the build.
                ButtonsKt.setDefaultModifierI(icon);
            }
            // Uses the live theme color, so the tint follows theme changes even though the vector
            // is shared.
            Material3Calls.icon(icon, "Refresh", layout.SizeKt.size(Modifier.Companion, 18), ThemeColors.current().iconColor, composer, 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
