package androidx.compose.ui.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;

import kotlin.jvm.functions.Function3;

/**
 * Stand-in for the R8-merged static holder androidx.compose.ui.layout.a, member by member: c is
 * LayoutCoordinatesKt.boundsInRoot, i LayoutKt.materializerOf (the modifier step of an inlined
 * layout).
 */
public final class a {
    private a() {
    }

    public static Rect c(LayoutCoordinates coordinates) {
        return LayoutCoordinatesKt.boundsInRoot(coordinates);
    }

    @SuppressWarnings("rawtypes")
    public static Function3 i(Modifier modifier) {
        return LayoutKt.materializerOf(modifier);
    }
}
