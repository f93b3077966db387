package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Stand-in for androidx.compose.foundation.layout.SpacerKt (R8 name b_2 in the same package): b is Spacer(modifier) (Java names it layout.SpacerKt.Spacer), k Modifier.padding(horizontal, vertical), j Modifier.padding(all), m Modifier.padding(start, top, end, bottom). */
public final class b_2 {
    private b_2() {
    }

    public static void b(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** Modifier.padding(horizontal = h.dp, vertical = v.dp). */
    public static Modifier k(Modifier modifier, float horizontal, float vertical) {
        return PaddingCalls.padding(modifier, horizontal, vertical);
    }

    public static Modifier j(Modifier modifier, float all) {
        return PaddingCalls.paddingAll(modifier, all);
    }

    /** Modifier.padding(horizontal = h.dp), with the vertical padding that the defaults mask drops. */
    public static Modifier l(Modifier modifier, float horizontal, int defaults, int unused) {
        return PaddingCalls.padding(modifier, horizontal, 0f);
    }

    /** Modifier.padding(start, top, end, bottom), R8's defaults mask last (the sides it names stay at 0). */
    public static Modifier m(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return PaddingCalls.paddingSides(modifier, start, top, end, bottom);
    }
}
