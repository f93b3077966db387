package app.core.geometry;

import metrics.ScreenDensity;
import metrics.WritingDirection;

/**
 * Stand-in for Compose foundation-layout's ValueInsets under the name InsetsHolder: fixed insets
 * with a name.
 */
public final class InsetsHolder implements InsetsValue {
    public final Insets value;
    public final String name;

    public InsetsHolder(Insets value, String name) {
        this.value = value;
        this.name = name;
    }

    @Override
    public int getLeft(ScreenDensity density, WritingDirection layoutDirection) {
        return value.left;
    }

    @Override
    public int getTop(ScreenDensity density) {
        return value.top;
    }

    @Override
    public int getRight(ScreenDensity density, WritingDirection layoutDirection) {
        return value.right;
    }

    @Override
    public int getBottom(ScreenDensity density) {
        return value.bottom;
    }
}
