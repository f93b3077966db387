/*
 * Hash key made of a Resources.Theme and a resource id that the constructor always sets to one
 * constant, so two keys differ only by theme.
 */
package app.cache.keys;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceKey {
    public final Resources.Theme theme;
    public final int resourceId;

    public ResourceKey(Resources.Theme theme) {
        this.theme = theme;
        // Every instance gets this same id, because the only constructor takes no id.
        this.resourceId = 2131034130;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResourceKey)) return false;
        ResourceKey that = (ResourceKey) other;
        return Intrinsics.areEqual(theme, that.theme)
                && resourceId == that.resourceId;
    }

    @Override
    public final int hashCode() {
        // The hash is the id plus 31 times the theme's hash, which matches the two fields that
        // equals compares.
        return Integer.hashCode(resourceId)
                + theme.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Key(theme=" + theme + ", id=" + resourceId + ')';
    }
}
