package app.core.geometry;

import androidx.core.view.WindowInsetsCompat;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Stand-in for Compose foundation-layout's AndroidWindowInsets under the name ValueInsets: the
 * insets of one WindowInsetsCompat type, zero until the view's insets are applied.
 */
public final class ValueInsets implements InsetsValue {
    public final int type;
    public final String name;
    private androidx.core.graphics.Insets insets = androidx.core.graphics.Insets.NONE;

    public ValueInsets(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public void update(WindowInsetsCompat windowInsets) {
        insets = windowInsets.getInsets(type);
    }

    @Override
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        return insets.left;
    }

    @Override
    public int getTop(Density density) {
        return insets.top;
    }

    @Override
    public int getRight(Density density, LayoutDirection layoutDirection) {
        return insets.right;
    }

    @Override
    public int getBottom(Density density) {
        return insets.bottom;
    }
}
