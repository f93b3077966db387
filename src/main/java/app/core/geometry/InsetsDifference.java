/*
 * Insets value that subtracts one insets value from another, side by side, and never goes below
 * zero. Each getter asks both operands with the same density, and for left and right also the same
 * layout direction, then subtracts and clamps. Nothing is stored, so every call recomputes from
 * the operands' current values. Equality and hashing depend on both operands and on their order.
 */
package app.core.geometry;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class InsetsDifference implements InsetsValue {
    public final InsetsValue minuend;
    public final InsetsValue subtrahend;

    public InsetsDifference(InsetsValue minuend, InsetsValue subtrahend) {
        this.minuend = minuend;
        this.subtrahend = subtrahend;
    }

    // Each side is the difference of both insets, clamped at zero.
    @Override
    public int getTop(Density density) {
        // Example: a minuend top of 24 and a subtrahend top of 40 give -16, which is returned as
        // 0. The reverse gives 16.
        int difference = this.minuend.getTop(density) - this.subtrahend.getTop(density);
        if (difference < 0) {
            return 0;
        }
        return difference;
    }

    @Override
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        // Both operands get the same layout direction, so left and right are resolved the same way
        // before subtracting.
        int difference = this.minuend.getLeft(density, layoutDirection) - this.subtrahend.getLeft(density, layoutDirection);
        if (difference < 0) {
            return 0;
        }
        return difference;
    }

    @Override
    public int getRight(Density density, LayoutDirection layoutDirection) {
        int difference = this.minuend.getRight(density, layoutDirection) - this.subtrahend.getRight(density, layoutDirection);
        if (difference < 0) {
            return 0;
        }
        return difference;
    }

    @Override
    public int getBottom(Density density) {
        int difference = this.minuend.getBottom(density) - this.subtrahend.getBottom(density);
        if (difference < 0) {
            return 0;
        }
        return difference;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsDifference)) {
            return false;
        }
        InsetsDifference that = (InsetsDifference) obj;
        // Operand order counts: a - b does not equal b - a, even though the operands are the same.
        if (Intrinsics.areEqual(that.minuend, this.minuend) && Intrinsics.areEqual(that.subtrahend, this.subtrahend)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Computes 31 * minuend hash + subtrahend hash, which keeps the ordering that equals
        // relies on.
        return this.subtrahend.hashCode() + (this.minuend.hashCode() * 31);
    }

    public final String toString() {
        return "(" + this.minuend + " - " + this.subtrahend + ')';
    }
}
