package app.core.geometry;

import androidx.core.view.WindowInsetsCompat;

import metrics.ScreenDensity;
import metrics.WritingDirection;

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
    public int getLeft(ScreenDensity density, WritingDirection layoutDirection) {
        return insets.left;
    }

    @Override
    public int getTop(ScreenDensity density) {
        return insets.top;
    }

    @Override
    public int getRight(ScreenDensity density, WritingDirection layoutDirection) {
        return insets.right;
    }

    @Override
    public int getBottom(ScreenDensity density) {
        return insets.bottom;
    }
}
