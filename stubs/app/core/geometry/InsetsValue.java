package app.core.geometry;

import metrics.ScreenDensity;
import metrics.WritingDirection;

/**
 * Stand-in for Compose foundation-layout's WindowInsets under the name InsetsValue, as the first
 * commit's copy of it names it: the four sides in pixels, left and right by writing direction.
 */
public interface InsetsValue {
    int getLeft(ScreenDensity density, WritingDirection layoutDirection);

    int getTop(ScreenDensity density);

    int getRight(ScreenDensity density, WritingDirection layoutDirection);

    int getBottom(ScreenDensity density);
}
