package G;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for the R8-merged static holder kotlin.jvm.internal.i_2, member by member: N is
 * Updater.set(value, block) of an inlined layout: the value is stored and applied to the node only
 * when the node is new or the value changed; f is material3's IconButton(onClick, modifier, enabled,
 * colors, interactionSource, content) in its compiled form. It lives in G, beside the other
 * Compose runtime names, and its callers name it G.i_2: Robolectric loads every kotlin.* class
 * outside the app's sandbox, where the Compose classes are other classes, so a Compose stand-in
 * can't stay under kotlin.
 */
public final class i_2 {
    private i_2() {
    }

    public static void N(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static void f(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }
}
