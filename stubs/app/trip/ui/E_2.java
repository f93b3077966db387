package app.trip.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the R8-merged static holder app.trip.ui.E_2, member by member: f is the app's
 * dialog text button ButtonsKt.OptionButton in its compiled form, l0 the icon Icons.Filled.Info.
 */
public final class E_2 {
    private E_2() {
    }

    public static void f(String text, Function0 onClick, Modifier modifier, long color, boolean bold, boolean uppercase,
            Composer composer, int changed, int defaults) {
        ButtonsKt.OptionButton(text, onClick, modifier, color, bold, uppercase, composer, changed, defaults);
    }

    public static ImageVector l0() {
        return InfoKt.getInfo(Icons.Filled.INSTANCE);
    }
}
