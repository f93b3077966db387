/*
 * Draws the checklist icon used to enter multi-select, after the usual skip test. It takes the
 * vector from IconCache.checklistIcon, building it and storing it there on first use, then draws
 * it at size 24 tinted with the current theme's primaryColor. The vector is a single path holding
 * four closed sub-paths, two bars and two check marks, filled with Color2.fillColor.
 * TripActionIcons wraps the stateless singleton as multiSelectIconLambda.
 */
package app.trips.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import D.Material3Calls;

import androidx.compose.ui.Modifier;

import graphics.Color2;
import graphics.SolidBrush;

import androidx.compose.ui.graphics.vector.ImageVector;
import vector.ImageVectorBuilder;

import androidx.compose.ui.graphics.vector.PathBuilder;

import app.work.db.IconCache;

import theme.ThemeColors;
import kotlin.Unit;

public final class MultiSelectIcon implements Function2 {
    public static final MultiSelectIcon INSTANCE = new MultiSelectIcon();

    public MultiSelectIcon() {
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if (((((Number) obj2).intValue() & 11) ^ 2) == 0) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ImageVector icon = IconCache.checklistIcon;
        // The vector is built only while the cache field is null; after the store below, later
        // compositions reuse it.
        if (icon == null) {
            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Checklist", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            SolidBrush solidBrush = new SolidBrush(Color2.fillColor);
            PathBuilder pathBuilder = new PathBuilder();
            // Two bars, each 9 wide and 2 high with the right edge at x 22: the first spans y 7 to
            // 9 and the second y 15 to 17.
            pathBuilder.moveTo(22.0f, 7.0f);
            pathBuilder.horizontalLineToRelative(-9.0f);
            pathBuilder.verticalLineToRelative(2.0f);
            pathBuilder.horizontalLineToRelative(9.0f);
            pathBuilder.verticalLineTo(7.0f);
            pathBuilder.close();
            pathBuilder.moveTo(22.0f, 15.0f);
            pathBuilder.horizontalLineToRelative(-9.0f);
            pathBuilder.verticalLineToRelative(2.0f);
            pathBuilder.horizontalLineToRelative(9.0f);
            pathBuilder.verticalLineTo(15.0f);
            pathBuilder.close();
            // Each check mark is a closed band. It runs from (5.54, 11) to (2, 7.46), up a 1.41
            // step to (3.41, 6.05), down to (5.53, 8.17), up to (9.77, 3.93), across to (11.18,
            // 5.34) and back to the start. The second mark is the same shape 8 units lower.
            pathBuilder.moveTo(5.54f, 11.0f);
            pathBuilder.lineTo(2.0f, 7.46f);
            pathBuilder.lineToRelative(1.41f, -1.41f);
            pathBuilder.lineToRelative(2.12f, 2.12f);
            pathBuilder.lineToRelative(4.24f, -4.24f);
            pathBuilder.lineToRelative(1.41f, 1.41f);
            pathBuilder.lineTo(5.54f, 11.0f);
            pathBuilder.close();
            pathBuilder.moveTo(5.54f, 19.0f);
            pathBuilder.lineTo(2.0f, 15.46f);
            pathBuilder.lineToRelative(1.41f, -1.41f);
            pathBuilder.lineToRelative(2.12f, 2.12f);
            pathBuilder.lineToRelative(4.24f, -4.24f);
            pathBuilder.lineToRelative(1.41f, 1.41f);
            pathBuilder.lineTo(5.54f, 19.0f);
            pathBuilder.close();
            ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.getNodes(), solidBrush);
            icon = imageVectorBuilder.build();
            // Storing the vector here means later compositions skip all the path building above.
            IconCache.checklistIcon = icon;
        }
        long primaryColor = ThemeColors.current().primaryColor;
        Material3Calls.icon(icon, "Multi-select", layout.SizeKt.size(Modifier.Companion, 24), primaryColor, composer, 432, 0);
        return Unit.INSTANCE;
    }
}
