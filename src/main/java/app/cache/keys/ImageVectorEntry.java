/*
 * Immutable value that pairs an ImageVector with an int of flags, so it can serve as a hash key.
 * Equality and hashing both use exactly these two fields.
 */
package app.cache.keys;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ImageVectorEntry {
    public final ImageVector imageVector;
    public final int configFlags;

    public ImageVectorEntry(ImageVector imageVector, int configFlags) {
        this.imageVector = imageVector;
        this.configFlags = configFlags;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageVectorEntry)) return false;
        ImageVectorEntry that = (ImageVectorEntry) other;
        // Vectors are compared with Intrinsics.areEqual and flags by value, and both must match
        // for two entries to be equal.
        return Intrinsics.areEqual(imageVector, that.imageVector)
                && configFlags == that.configFlags;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so a vector hash of 10 with flags 3 gives 10 *
        // 31 + 3 = 313.
        return Integer.hashCode(configFlags)
                + imageVector.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "ImageVectorEntry(imageVector=" + imageVector
                + ", configFlags=" + configFlags + ')';
    }
}
