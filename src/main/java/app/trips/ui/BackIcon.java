/*
 * Draws a back-arrow icon as a composable body. It first runs the usual skip test; otherwise it
 * takes the vector from IconCache.backIcon, building it from one path and storing it there the
 * first time, and passes it to Material3Calls.icon. Later calls reuse the stored vector, and
 * TopBarIcons wraps the stateless INSTANCE as backIconLambda.
 */
package app.trips.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import D.Material3Calls;

import graphics.Color2;
import graphics.SolidBrush;

import androidx.compose.ui.graphics.vector.ImageVector;
import vector.ImageVectorBuilder;

import androidx.compose.ui.graphics.vector.PathBuilder;

import app.work.db.IconCache;

import kotlin.Unit;

public final class BackIcon implements Function2 {
    public static final BackIcon INSTANCE = new BackIcon();

    public BackIcon() {
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip test: flags 2 give (2 & 11) ^ 2 = 0, so if the composer is skipping, the group ends
        // at once and nothing is drawn; flags 3 give 1, so the icon is always drawn.
        if (((((Number) obj2).intValue() & 11) ^ 2) == 0) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ImageVector icon = IconCache.backIcon;
        // The vector is built only while the cache field is null; once it is stored below, every
        // later composition goes straight to drawing.
        if (icon == null) {
            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
            SolidBrush solidBrush = new SolidBrush(Color2.fillColor);
            PathBuilder pathBuilder = new PathBuilder();
            // One closed outline in 24-unit coordinates: a shaft from x 20 to 7.83 between y 11
            // and 13, with the arrowhead tip at (4, 12) and its arms ending near (13.42, 5.41) and
            // (13.41, 18.59).
            pathBuilder.moveTo(20.0f, 11.0f);
            pathBuilder.horizontalLineTo(7.83f);
            pathBuilder.lineToRelative(5.59f, -5.59f);
            pathBuilder.lineTo(12.0f, 4.0f);
            pathBuilder.lineToRelative(-8.0f, 8.0f);
            pathBuilder.lineToRelative(8.0f, 8.0f);
            pathBuilder.lineToRelative(1.41f, -1.41f);
            pathBuilder.lineTo(7.83f, 13.0f);
            pathBuilder.horizontalLineTo(20.0f);
            pathBuilder.verticalLineToRelative(-2.0f);
            pathBuilder.close();
            ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.getNodes(), solidBrush);
            icon = imageVectorBuilder.build();
            IconCache.backIcon = icon;
        }
        // The tint is Color2.backTint rather than a colour from ThemeColors.current().
        Material3Calls.icon(icon, "Back", null, Color2.backTint, composer, 3120, 4);
        return Unit.INSTANCE;
    }
}
