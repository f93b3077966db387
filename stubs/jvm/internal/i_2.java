package jvm.internal;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for the R8-merged static holder kotlin.jvm.internal.i_2, which can't keep that package:
 * the kotlin packages load outside Robolectric's sandbox, apart from the compose classes they
 * would take. Member by member: N is compose runtime's Updater.set(value, block) on a layout node
 * (applied on insert or when value changed), f is material3's IconButton(onClick, modifier,
 * enabled, colors, interactionSource, content).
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
