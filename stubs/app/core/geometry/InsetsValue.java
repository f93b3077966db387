package app.core.geometry;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Stand-in for Compose foundation-layout's WindowInsets under the name InsetsValue, as the first
 * commit's copy of it names it: the four sides in pixels, left and right by writing direction.
 */
public interface InsetsValue {
    int getLeft(Density density, LayoutDirection layoutDirection);

    int getTop(Density density);

    int getRight(Density density, LayoutDirection layoutDirection);

    int getBottom(Density density);
}
