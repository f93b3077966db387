package u1;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.filled.PaletteKt;
import androidx.compose.material.icons.filled.KeyKt;

/**
 * Stand-in for the R8-merged static holder u1.J_2, member by member: K is
 * ComposablesKt.invalidApplier, A the icon Icons.Filled.Check, G
 * Icons.Filled.Palette (the theme card), D Icons.Filled.Key (the licence card).
 */
public final class J_2 {
    private J_2() {
    }

    public static void K() {
        ComposablesKt.invalidApplier();
    }

    public static ImageVector A() {
        return CheckKt.getCheck(Icons.Filled.INSTANCE);
    }

    public static ImageVector G() {
        return PaletteKt.getPalette(Icons.Filled.INSTANCE);
    }

    public static ImageVector D() {
        return KeyKt.getKey(Icons.Filled.INSTANCE);
    }
}
