package u1;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Stand-in for the R8-merged static holder u1.J_2, member by member: K is
 * ComposablesKt.invalidApplier, A the icon Icons.Filled.Check.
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
}
