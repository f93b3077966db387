package c;

import android.view.ViewGroup;

/**
 * Stand-in for androidx.activity.compose.ComponentActivityKt (R8 name c.j_2): a is its
 * DefaultActivityContentLayoutParams, the layout of the compose view setContent installs.
 */
public final class j_2 {
    public static final ViewGroup.LayoutParams a =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private j_2() {
    }
}
