package D;

import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.runtime.Composer;

/**
 * Stand-in for androidx.compose.material3.ExposedDropdownMenuDefaults (R8 name D.f0_2): a_2 is the
 * object, a its TrailingIcon(expanded) in compiled form, the modifier left at its default.
 */
public final class f0_2 {
    public static final f0_2 a_2 = new f0_2();

    private f0_2() {
    }

    public void a(boolean expanded, Composer composer, int changed) {
        ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(expanded, null, composer, changed, 2);
    }
}
