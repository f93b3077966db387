/*
 * Returns fixed pixel sides. Unlike Compose's ValueInsets, whose value is mutable snapshot state,
 * this value is final.
 */
package app.core.geometry;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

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
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        return value.left;
    }

    @Override
    public int getTop(Density density) {
        return value.top;
    }

    @Override
    public int getRight(Density density, LayoutDirection layoutDirection) {
        return value.right;
    }

    @Override
    public int getBottom(Density density) {
        return value.bottom;
    }
}
