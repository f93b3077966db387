package app.core.geometry;

import app.hud.HudUtilsKt;

import metrics.ScreenDensity;
import metrics.WritingDirection;

/**
 * Inset holding what remains of minuend after subtrahend, side by side. No side ever goes below
 * zero.
 */
public final class InsetsDifference implements InsetsValue {
    public final InsetsValue minuend;
    public final InsetsValue subtrahend;

    public InsetsDifference(InsetsValue minuend, InsetsValue subtrahend) {
        this.minuend = minuend;
        this.subtrahend = subtrahend;
    }

    // Each side is the difference of both insets, clamped at zero.
    @Override
    public int getTop(ScreenDensity density) {
        // Example: a minuend top of 40 and a subtrahend top of 24 give 16. With a subtrahend of 48
        // the raw -8 comes back as 0.
        int difference = this.minuend.getTop(density) - this.subtrahend.getTop(density);
        if (difference < 0) {
            return 0;
        }
        return difference;
    }

    @Override
    public int getLeft(ScreenDensity density, WritingDirection layoutDirection) {
        // Both operands get the same direction, so each side is subtracted from its matching side.
        int difference = this.minuend.getLeft(density, layoutDirection) - this.subtrahend.getLeft(density, layoutDirection);
        if (difference < 0) {
            return 0;
        }
        return difference;
    }

    @Override
    public int getRight(ScreenDensity density, WritingDirection layoutDirection) {
        int difference = this.minuend.getRight(density, layoutDirection) - this.subtrahend.getRight(density, layoutDirection);
        if (difference < 0) {
            return 0;
        }
        return difference;
    }

    @Override
    public int getBottom(ScreenDensity density) {
        int difference = this.minuend.getBottom(density) - this.subtrahend.getBottom(density);
        if (difference < 0) {
            return 0;
        }
        return difference;
    }

    /**
     * Operand order matters: a - b equals only another a - b, never b - a.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsDifference)) {
            return false;
        }
        InsetsDifference that = (InsetsDifference) obj;
        if (HudUtilsKt.objectEquals(that.minuend, this.minuend) && HudUtilsKt.objectEquals(that.subtrahend, this.subtrahend)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The hash is 31 * minuend + subtrahend, which also keeps swapped operands apart.
        return this.subtrahend.hashCode() + (this.minuend.hashCode() * 31);
    }

    public final String toString() {
        return "(" + this.minuend + " - " + this.subtrahend + ')';
    }
}
